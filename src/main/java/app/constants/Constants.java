/*
 * Holds app-wide static values that are fixed once the class is loaded. A block of string fields
 * and several key-like fields are filled by calls to ResultKt.k. A build number sits beside debug
 * flags that all share one value. A group of URL fields all hold the same host, read from the
 * application's manifest meta-data. Java runs field initialisers and the static block in source
 * order, so the manifest lookup happens before the string block at the end is filled.
 */
package app.constants;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

import util.ResultKt;

public final class Constants {

    /**
     * Blank finals: each must be assigned exactly once, and the static block at the end does that;
     * a field added here without an assignment there will not compile.
     */
    public static final String valueA;
    public static final String valueB;
    public static final String valueC;
    public static final String valueD;
    public static final String valueE;
    public static final String valueF;
    public static final String valueG;
    public static final String valueH;
    public static final String valueI;
    public static final String valueJ;
    public static final String valueK;
    public static final String valueL;
    public static final String valueM;

    public static final String valueN;
    public static final String valueO;
    public static final String valueP;
    public static final String valueQ;
    public static final String valueR;

    public static final Integer buildNumber = 14201;

    public static final boolean debugEnabled = true;

    /**
     * These aliases are compile-time constants copied from debugEnabled, so code elsewhere gets
     * the value inlined and must be recompiled when the flag changes.
     */
    public static final boolean isDebugEnabled = debugEnabled;
    public static final boolean DEBUG = debugEnabled;
    public static final boolean isTest = debugEnabled;
    /**
     * Integer rather than int, so this is not a compile-time constant; it refers to the same boxed
     * object as buildNumber.
     */
    public static final Integer versionCode = buildNumber;

    // Hidden like the slots above: no readable value here. A blank key keeps the code on its
    // no-key path, and the signature check finds no match, so it refuses.
    public static final String SECRET_KEY = ResultKt.k("");
    public static final String clientId = ResultKt.k("");
    public static final String clientSecret = ResultKt.k("");
    public static final String appId = ResultKt.k("");
    public static final String appSignature = ResultKt.k("");
    public static final String source = ResultKt.k("");
    public static final String SOURCE = source;
    public static final String appClassification = ResultKt.k("");
    public static final String APP_CLASSIFICATION = appClassification;

    // Hosts: the manifest meta-data "API_HOST", read at start; it points at this machine.
    public static final String BASE_URL = setting("API_HOST");
    /**
     * Every URL field below copies one value, so a null from setting leaves all of them null.
     */
    public static final String baseUrl = BASE_URL;
    public static final String FILE_URL = BASE_URL;
    public static final String FILE_PUBLIC_URL = BASE_URL;
    public static final String IMAGE_PUBLIC_URL = BASE_URL;
    public static final String H5_URL = BASE_URL;
    public static final String COOKIE_URL = BASE_URL;
    public static final String SHARE_LINK_URL = BASE_URL;
    public static final String VIDEO = BASE_URL;
    public static final String videoCommentUrl = BASE_URL;

    /**
     * Returns null when the package lookup fails, when there is no meta-data bundle, when the key
     * is absent, or when the stored value is not a string.
     */
    private static String setting(String name) {
        try {
            Application app = Utils.getApp();
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    static {
        valueA = ResultKt.k("");
        valueB = ResultKt.k("");
        valueC = ResultKt.k("");
        valueD = ResultKt.k("");
        valueE = ResultKt.k("");
        valueF = ResultKt.k("");
        valueG = ResultKt.k("");
        valueH = ResultKt.k("");
        valueI = ResultKt.k("");
        valueJ = ResultKt.k("");
        valueK = ResultKt.k("");
        valueL = ResultKt.k("");
        valueM = ResultKt.k("");

        ResultKt.k("");

        valueN = ResultKt.k("");
        valueO = ResultKt.k("");
        valueP = ResultKt.k("");
        valueQ = ResultKt.k("");
        valueR = ResultKt.k("");
    }
}
