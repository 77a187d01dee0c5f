/*
 * Supplies an ILogger whose methods all have empty bodies, across every level and the log2File
 * variants, so any call made through it is discarded with no output or side effect. LogWrapper
 * falls back to it when no other logger has been set.
 */
package com.evbelor.im.business.log;

/**
 * Holds no state and needs no setup, so any number of instances can be created and each behaves
 * the same.
 */
public class DefaultLogger implements ILogger {

    @Override
    public void d(String tag, String message) {

    }

    @Override
    public void d(String tag, String message, Throwable e) {

    }

    @Override
    public void dLog(String message) {

    }

    @Override
    public void dLog(String tag, String message) {

    }

    @Override
    public void dLog(String tag, String message, Throwable e) {

    }

    @Override
    public void e(String tag, String message) {

    }

    @Override
    public void e(String tag, String message, Throwable e) {

    }

    @Override
    public void i(String tag, String message) {

    }

    @Override
    public void i(String tag, String message, Throwable e) {

    }

    @Override
    public void log2File(String message) {

    }

    @Override
    public void log2File(String tag, String message) {

    }

    @Override
    public void log2File(String tag, String message, Throwable e) {

    }

    @Override
    public void v(String tag, String message) {

    }

    @Override
    public void v(String tag, String message, Throwable e) {

    }

    @Override
    public void w(String tag, String message) {

    }

    @Override
    public void w(String tag, String message, Throwable e) {

    }
}
