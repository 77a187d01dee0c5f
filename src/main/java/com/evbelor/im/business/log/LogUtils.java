/*
 * Each method passes its arguments unchanged to the method of the same name on LogWrapper.get().
 * Only d, e, i and the two log2File forms are offered here.
 */
package com.evbelor.im.business.log;

/**
 * Static shortcuts to LogWrapper.get().
 */
public class LogUtils {

    public static void d(String tag, String message) {
        LogWrapper.get().d(tag, message);
    }

    public static void e(String tag, String message) {
        LogWrapper.get().e(tag, message);
    }

    public static void i(String tag, String message) {
        LogWrapper.get().i(tag, message);
    }

    public static void log2File(String tag, String message) {
        LogWrapper.get().log2File(tag, message);
    }

    public static void log2File(String tag, String message, Throwable e) {
        LogWrapper.get().log2File(tag, message, e);
    }
}
