/*
 * Sink that LogManager forwards event names and messages to, once it is installed with
 * LogManager.setLogger.
 */
package com.evbelor.im.core.log;

/**
 * Desc: 用于打印关键性日志
 *
 */

public interface IXMPPLogger {
    void logger(String tag, String msg);
}
