package com.evbelor.im.business.internal.utils;

import android.content.Context;

import java.io.File;

public class SdCardUtils {

    /**
     * The directory dirName under the app's external cache directory, or under its internal cache
     * directory when there is no external one; "" without a context. The directory is not created.
     */
    public static String getDefaultCachePath(Context context, String dirName) {
        if (context == null) {
            return "";
        }
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        if (cacheDir == null) {
            return "";
        }
        return cacheDir.getAbsolutePath() + File.separator + dirName;
    }
}
