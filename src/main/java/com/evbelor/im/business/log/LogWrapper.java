/*
 * Routes logging calls from anywhere in the code through one shared instance to a replaceable
 * ILogger. Each level method passes its arguments unchanged to getLogger(). That returns the
 * logger given to setLogger or, if none is set, creates and keeps a DefaultLogger that drops
 * everything. Calling setLogger before logging sends later calls to the real logger; calling it
 * afterwards changes the target only for calls made after the switch.
 */
package com.evbelor.im.business.log;

public class LogWrapper {

    private ILogger mLogger;

    private LogWrapper() {

    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialized, which the JVM does on the first call to
         * get(), so the instance is created lazily and once.
         */
        private static final LogWrapper sInstance = new LogWrapper();

        private SingletonHolder() {
        }
    }

    public static LogWrapper get() {
        return SingletonHolder.sInstance;
    }

    /**
     * Passing null to setLogger does not break later calls: the next call here sees null and
     * installs a DefaultLogger in its place.
     */
    private ILogger getLogger() {
        if (mLogger != null) {
            return mLogger;
        }
        return mLogger = new DefaultLogger();
    }

    public void d(String tag, String message) {
        getLogger().d(tag, message);
    }

    public void d(String tag, String message, Throwable e) {
        getLogger().d(tag, message, e);
    }

    public void dLog(String message) {
        getLogger().dLog(message);
    }

    public void dLog(String tag, String message) {
        getLogger().dLog(tag, message);
    }

    public void dLog(String tag, String message, Throwable e) {
        getLogger().dLog(tag, message, e);
    }

    public void e(String tag, String message) {
        getLogger().e(tag, message);
    }

    public void e(String tag, String message, Throwable e) {
        getLogger().e(tag, message, e);
    }

    public void i(String tag, String message) {
        getLogger().i(tag, message);
    }

    public void i(String tag, String message, Throwable e) {
        getLogger().i(tag, message, e);
    }

    public void log2File(String message) {
        getLogger().log2File(message);
    }

    public void log2File(String tag, String message) {
        getLogger().log2File(tag, message);
    }

    public void log2File(String tag, String message, Throwable e) {
        getLogger().log2File(tag, message, e);
    }

    public void setLogger(ILogger logger) {
        this.mLogger = logger;
    }


    public void v(String tag, String message) {
        getLogger().v(tag, message);
    }

    public void v(String tag, String message, Throwable e) {
        getLogger().v(tag, message, e);
    }

    public void w(String tag, String message) {
        getLogger().w(tag, message);
    }

    public void w(String tag, String message, Throwable e) {
        getLogger().w(tag, message, e);
    }
}
