package network;

import android.app.Application;

import java.util.HashMap;

import result.PayResult2;

/** What DeviceInfo.initCommonParams sets up once for the pay SDK: the app, its result holder, the common parameters. */
public final class ResponseStatus {
    public static Application application;
    public static PayResult2 payResult;
    public static HashMap<String, String> params;

    private ResponseStatus() {
    }
}
