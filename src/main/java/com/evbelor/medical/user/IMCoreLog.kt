/*
 * Sends logging calls from the IM core library's LogWrapper.Log hooks to AppLogger, matching each
 * level to the same AppLogger category. Most calls use the fixed tag "IMCoreLog". A nullable
 * message becomes text through toString(), so a null message is logged as the word "null" and is
 * not dropped.
 */
package com.evbelor.medical.user

import app.log.AppLogger
import com.evbelor.im.core.conn.LogWrapper

/**
 * IM LOG
 */
class IMCoreLog : LogWrapper.Log() {
    override fun d(msg: String?) {
        AppLogger.log(AppLogger.LogCategory.DEBUG, "IMCoreLog", msg.toString(), null)
    }

    override fun e(msg: String?) {
        AppLogger.log(AppLogger.LogCategory.ERROR, "IMCoreLog", msg.toString(), null)
    }

    override fun i(msg: String?) {
        AppLogger.log(AppLogger.LogCategory.INFO, "IMCoreLog", msg.toString(), null)
    }

    /**
     * This is the only method that uses the caller's tag. It writes to the FILE category and
     * quietly skips the call if tag or msg is null.
     */
    override fun log2File(tag: String?, msg: String?, e: java.lang.Exception?) {
        if (tag != null && msg != null) {
            AppLogger.log(AppLogger.LogCategory.FILE, tag, msg, e)
        }
    }

    override fun w(msg: String?) {
        AppLogger.log(AppLogger.LogCategory.WARN, "IMCoreLog", msg.toString(), null)
    }

    /**
     * Both branches give the same arguments, because e is already null in the else branch. The e
     * and w overloads below work the same way.
     */
    override fun d(msg: String?, e: java.lang.Exception?) {
        if (e != null) {
            AppLogger.log(AppLogger.LogCategory.DEBUG, "IMCoreLog", msg.toString(), e)
        } else {
            AppLogger.log(AppLogger.LogCategory.DEBUG, "IMCoreLog", msg.toString(), null)
        }
    }

    override fun e(msg: String?, e: java.lang.Exception?) {
        if (e != null) {
            AppLogger.log(AppLogger.LogCategory.ERROR, "IMCoreLog", msg.toString(), e)
        } else {
            AppLogger.log(AppLogger.LogCategory.ERROR, "IMCoreLog", msg.toString(), null)
        }
    }

    override fun w(msg: String?, e: java.lang.Exception?) {
        if (e != null) {
            AppLogger.log(AppLogger.LogCategory.WARN, "IMCoreLog", msg.toString(), e)
        } else {
            AppLogger.log(AppLogger.LogCategory.WARN, "IMCoreLog", msg.toString(), null)
        }
    }

}
