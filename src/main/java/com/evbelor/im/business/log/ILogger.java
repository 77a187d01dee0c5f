/*
 * Declares the calls an IM log sink must take: the levels v, d, i, w and e, each with and without
 * a Throwable, plus dLog and log2File.
 */
package com.evbelor.im.business.log;

/**
 * The log sink LogWrapper forwards to; DefaultLogger is the no-op one.
 */
public interface ILogger {
    void d(String tag, String message);

    void d(String tag, String message, Throwable e);

    /**
     * Unlike the level methods, dLog and log2File also have a form that takes only a message, with
     * no tag.
     */
    void dLog(String message);

    void dLog(String tag, String message);

    void dLog(String tag, String message, Throwable e);

    void e(String tag, String message);

    void e(String tag, String message, Throwable e);

    void i(String tag, String message);

    void i(String tag, String message, Throwable e);

    void log2File(String message);

    void log2File(String tag, String message);

    void log2File(String tag, String message, Throwable e);

    void v(String tag, String message);

    void v(String tag, String message, Throwable e);

    void w(String tag, String message);

    void w(String tag, String message, Throwable e);
}
