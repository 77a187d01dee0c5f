/*
 * Static entry point to the apm2 logging code. The level methods (v, d, w, i, e, wtf, log) forward
 * straight to the shared ApmLogImpl instance. newApmLog and sendApmLog instead create ApmLogReq
 * builders, whose collected key-value pairs are sent as one JSON entry off the calling thread.
 */
package com.evbelor.im.business.support.apm2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmpLogger {

    public static ApmLogReq newApmLog(@NonNull String tag) {
        return ApmLogReq.newOne(tag);
    }

    /**
     * Same as the one-argument form, but with data already stored under the key "msg", so a later
     * log("msg", ...) on the result replaces it.
     */
    public static ApmLogReq newApmLog(@NonNull String tag,@Nullable String data) {
        return ApmLogReq.newOne(tag).log("msg",data);
    }

    public static void v(@Nullable String msg) {
        ApmLogImpl.of().v(msg);
    }

    public static void d(@Nullable String msg) {
        ApmLogImpl.of().d(msg);
    }

    public static void w(@Nullable String msg) {
        ApmLogImpl.of().w(msg);
    }

    public static void i(@Nullable String msg) {
        ApmLogImpl.of().i(msg);
    }

    public static void e(@Nullable String msg) {
        ApmLogImpl.of().e(msg);
    }

    public static void wtf(@Nullable String msg) {
        ApmLogImpl.of().wtf(msg);
    }

    public static void log(@Nullable String msg) {
        ApmLogImpl.of().log(msg);
    }



    public static void v(String msg, String data) {
        ApmLogImpl.of().v(msg, data);
    }

    public static void d(String msg, String data) {
        ApmLogImpl.of().d(msg, data);
    }

    public static void w(String msg, String data) {
        ApmLogImpl.of().w(msg, data);
    }

    public static void i(String msg, String data) {
        ApmLogImpl.of().i(msg, data);
    }

    public static void e(String msg, String data) {
        ApmLogImpl.of().e(msg, data);
    }

    public static void wtf(String msg, String data) {
        ApmLogImpl.of().wtf(msg, data);
    }

    /**
     * Shortcut for newApmLog(tag, data).send(); nothing more can be added to the request before it
     * is sent.
     */
    public static void sendApmLog(@NonNull String tag, @Nullable String data) {
        newApmLog(tag).log("msg",data).send();
    }
}
