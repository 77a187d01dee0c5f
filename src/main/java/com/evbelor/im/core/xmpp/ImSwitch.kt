/*
 * Holds the IM on/off flag in an AtomicBoolean, so isOn reads it without a lock while setOn is
 * synchronized. Setting the flag on only stores it. Setting it off also passes the handler list to
 * ImCoreConst.getSpare and calls handle on each value of the result, going from the last index
 * down to zero.
 */
package com.evbelor.im.core.xmpp

import com.evbelor.im.core.abs.AbsSwitchHandler
import com.evbelor.im.core.handler.ConnectAndAuthSwitchHandler
import com.evbelor.im.core.handler.ImExecutorSwitchHandler
import app.log.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

class ImSwitch private constructor() {
    private val mIsOnAtomic = AtomicBoolean(false)
    /**
     * Built with the connect-and-auth handler first and the executor handler second.
     */
    private val mHandlerList: MutableList<AbsSwitchHandler> =
        object : ArrayList<AbsSwitchHandler>() {
            init {
                add(ConnectAndAuthSwitchHandler())
                add(ImExecutorSwitchHandler())
            }
        }

    fun isOn(): Boolean {
        return mIsOnAtomic.get()
    }

    @Synchronized
    fun setOn(isOn: Boolean) {
        AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImSwitch setOn($isOn)", null)
        mIsOnAtomic.set(isOn)
        if (isOn) {
            return
        }
        val sparseArray = ImCoreConst.getSpare(mHandlerList)
        for (i in sparseArray.size() - 1 downTo 0) {
            val handler = sparseArray.valueAt(i) as AbsSwitchHandler
            handler.handle()
        }
    }

    companion object {
        private val mInstance = ImSwitch()

        @JvmStatic
        fun get(): ImSwitch {
            return mInstance
        }
    }

    init {
        AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImSwitch CREATE ImSwitch()", null)
    }
}
