/*
 * Logging helpers that always write a message to the log file and, depending on the configured log
 * rank, also post it as an event through LogManager.
 */
package com.evbelor.im.core.xmpp;

import com.evbelor.im.core.conn.ApplicationWrapper;
import com.evbelor.im.core.conn.ImServiceWrapper;
import com.evbelor.im.core.conn.LogWrapper;
import com.evbelor.im.core.log.LogManager;
import com.evbelor.im.core.model.InitParam;

public class ImLog {

    public static final int RANK_SIMPLE = 0;
    public static final int RANK_ALL = 1;

    public static void i(String tag, String msg){
        i(tag,msg,RANK_SIMPLE);
    }

    public static void i(String tag,String msg, int rank) {
        LogWrapper.log2File(tag, msg);

        InitParam param = ImServiceWrapper.get().getInitParam();

        // A null InitParam lets every message through. Otherwise the event is posted only when the
        // rank does not exceed the configured one: with a configured rank of 0, RANK_ALL (1)
        // returns right after the file write.
        if(null != param && param.getLogRank() < rank) return;

        LogManager.createAndPostEventWithMsg(ApplicationWrapper.getAppContext(), tag, msg);
    }

    public static void i(String tag, String ping, String msg) {
    }

    public static void i(String tag, String ping, String msg, int rank) {

    }
}
