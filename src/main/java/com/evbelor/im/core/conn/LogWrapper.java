/*
 * Routes static logging calls to one replaceable Log instance. The default instance overrides
 * nothing, so every call is discarded until setLog installs a subclass. The shorter log2File
 * overloads fill in an empty tag and a null exception, and then call the three-argument form.
 */
package com.evbelor.im.core.conn;

/**
 * 日志封装类
 * (注意打印信息默认不可见，需要初始化)
 */
public class LogWrapper {

    /**
     * Log is abstract but has no abstract methods, so a subclass overrides only the levels it
     * needs. Every method it does not override stays a no-op.
     */
    public static abstract class Log {

        /** 输出某个级别的Log */
        public void d(String paramString) {
            // Do nothing
        }
        public void e(String paramString) {
            // Do nothing
        }
        public void i(String paramString) {
            // Do nothing
        }
        public void w(String paramString) {
            // Do nothing
        }

        /** 输出某个级别的Log */
        public void d(String paramString, Exception paramException) {
            // Do nothing
        }
        public void e(String paramString, Exception paramException) {
            // Do nothing
        }
        public void w(String paramString, Exception paramException) {
            // Do nothing
        }

        /**
         * 把log写入到文件
         */
        public void log2File(String tag, String msg, Exception ex) {
            // Do nothing
        }

    }

    /** 实例 */
    private static Log sLog = new Log(){};

    /** 设置一个新的Log */
    public static void setLog(Log log) {
        // This replaces the delegate for all later calls. If null is passed, every later logging
        // call throws NullPointerException.
        sLog = log;
    }

    /** 输出某个级别的Log */
    public static void d(String paramString) {
        sLog.d(paramString);
    }
    public static void e(String paramString) {
        sLog.e(paramString);
    }
    public static void i(String paramString) {
        sLog.i(paramString);
    }
    public static void w(String paramString) {
        sLog.w(paramString);
    }

    /** 输出某个级别的Log */
    public static void d(String paramString, Exception paramException) {
        sLog.d(paramString, paramException);
    }
    public static void e(String paramString, Exception paramException) {
        sLog.e(paramString, paramException);
    }
    public static void w(String paramString, Exception paramException) {
        sLog.w(paramString, paramException);
    }

    /**
     * 把log写入到文件
     */
    public static void log2File(String msg) {
        log2File("", msg);
    }

    /**
     * 把log写入到文件
     */
    public static void log2File(String tag, String msg) {
        log2File(tag, msg, null);
    }

    /**
     * Every log2File overload ends here and passes its arguments straight to the current delegate.
     */
    public static void log2File(String tag, String msg, Exception ex) {
        sLog.log2File(tag, msg, ex);
    }

}
