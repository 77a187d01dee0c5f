/*
 * Logging hooks for the SDK: the info, debug and version methods discard their text, and only
 * logException prints anything, namely the stack trace.
 */
package com.zaltedex.paymax;

public class PaymaxLogger {
    private static final String TAG = "PaymaxSDK";

    public static void logInfo(String str) {
    }

    public static void logDebug(String str) {
    }

    public static void logVersion(String str) {
    }

    public static void logException(Exception exc) {
        exc.printStackTrace();
        exc.getMessage();
    }
}
