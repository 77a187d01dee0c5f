/*
 * Process-wide singleton that starts and stops the IM service around the on/off flag held by
 * ImSwitch. Starting sets the flag and asks ImService to connect. Stopping posts a local stop
 * event, queues a DisconnectTask on ImExecutor, then clears the flag, which makes ImSwitch run its
 * handlers. Both methods lock the ImCore instance and return -1 if the flag already had the
 * requested state, else 0.
 */
package com.evbelor.im.core.xmpp

import com.evbelor.im.core.ImService
import com.evbelor.im.core.conn.ApplicationWrapper
import com.evbelor.im.core.event.NotifyEventManager
import com.evbelor.im.core.task.DisconnectTask
import app.log.AppLogger

class ImCore private constructor() {
    @Synchronized
    fun startImService(): Int {
        if (ImSwitch.get().isOn()) {
            ImLog.i(TAG, "start im service, but skipped")
            return -1
        }
        ImSwitch.get().setOn(true)
        AppLogger.log(AppLogger.LogCategory.ERROR, TAG, "ImCore startImService()", null)
        ImLog.i(TAG, "start im service ...")

        ImService.imConnect(ApplicationWrapper.getAppContext())
        return 0
    }

    @Synchronized
    fun stopImService(): Int {
        if (!ImSwitch.get().isOn()) {
            ImLog.i(TAG, "stop im service, but skipped")
            return -1
        }
        AppLogger.log(AppLogger.LogCategory.ERROR, TAG, "ImCore stopImService()", null)
        ImLog.i(TAG, "stop im service ...")

        NotifyEventManager.sendImStopLocalEvent()
        val task = DisconnectTask()
        ImExecutor.get().add(task)
        ImSwitch.get().setOn(false)
        return 0
    }

    companion object {
        const val TAG = "ImCore"
        private val mInstance = ImCore()
        @JvmStatic
        fun get(): ImCore {
            return mInstance
        }
    }
}
