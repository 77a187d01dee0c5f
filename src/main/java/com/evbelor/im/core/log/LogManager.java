/*
 * Routes key events to one optional logger set globally, and holds a static switch for ping
 * logging. Callers pass one of the event name constants with a message to
 * createAndPostEventWithMsg. If no logger is set, the call does nothing. The event ID and name
 * constants are paired by meaning, from connect (1) to connect_sync_new_one (8).
 */
package com.evbelor.im.core.log;

import android.content.Context;

public class LogManager {
    /**
     * Starts off and changes only through setEnablePingLog.
     */
    private static boolean enablePingLog = false;


    /**
     * IDs run from 1 to 8 and match the name constants below by meaning, e.g. 3 with "reconnect"
     * and 7 with "connect_and_login".
     */
    public static final int EVENT_CONNECT_ID = 1;
    public static final int EVENT_DISCONNECT_ID = 2;
    public static final int EVENT_RECONNECT_ID = 3;
    public static final int EVENT_LOGIN_ID = 4;
    public static final int EVENT_RESEND_ID = 5;
    public static final int EVENT_SERVER_CONNECT_ID = 6 ;
    public static final int EVENT_CONNECT_LOGIN_ID = 7;
    public static final int EVENT_CONNECT_SYNC_NEW_ONE_ID = 8;

    public static final String EVENT_CONNECT_NAME = "connect";
    public static final String EVENT_DISCONNECT_NAME = "disconnect";
    public static final String EVENT_RECONNECT_NAME = "reconnect";
    public static final String EVENT_LOGIN_NAME = "login";
    public static final String EVENT_RESEND_NAME = "resend";
    public static final String EVENT_SERVER_CONNECT = "server_connect";
    public static final String EVENT_CONNECT_LOGIN = "connect_and_login";
    public static final String EVENT_CONNECT_SYNC_NEW_ONE ="connect_sync_new_one";



    /**
     * Volatile so a logger set on one thread is seen by threads that post events; null means
     * events are dropped.
     */
    private static volatile IXMPPLogger mXmppLogger;


    public static void setLogger(IXMPPLogger logger) {
        mXmppLogger = logger;
    }

    public static void createAndPostEventWithMsg(Context context, String eventName, String msg) {
        // Read into a local so the null check and the call use the same reference, even if
        // setLogger runs in between.
        IXMPPLogger logger = mXmppLogger;
        if (logger != null) {
            // Any exception from the logger is caught and dropped, so a failing sink never reaches
            // the caller.
            try {
                logger.logger(eventName, msg);
            } catch (Exception e) {
            }
        }

    }


    /**
     * 是否打印ping的log
     */
    public static boolean isEnablePingLog() {
        return enablePingLog;
    }

    public static void setEnablePingLog(boolean enablePingLog) {
        LogManager.enablePingLog = enablePingLog;
    }


    public @interface EventNAME {}

    public @interface EventID {}
}
