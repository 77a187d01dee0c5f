/*
 * Binds to ImService and keeps a reference to it once the binder arrives, tracking bind progress
 * in connectStatus. connect does nothing while a reference is held or a bind is pending. The
 * ServiceConnection callbacks set the reference and the status, and disConnect unbinds and resets
 * both. isConnected reports only whether a service reference is held, not the XMPP connection
 * state.
 */
package com.evbelor.im.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import app.log.AppLogger

import com.evbelor.im.core.xmpp.ImCore

/**
 * IM的连接指引
 */
class ImXmppConnection {

    /**
     * Volatile because the ServiceConnection callbacks write it on the main thread while callers
     * may read it from any thread.
     */
    @Volatile
    private var imService: ImService? = null

    //连接状态
    @Volatile
    private var connectStatus: Int = 0

    private var mAppContext: Context

    constructor(context: Context) {
        connectStatus = STATUS_DISCONNECT
        mAppContext = context.applicationContext
    }

    private val mConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            connectStatus = STATUS_DISCONNECT
            imService = null
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Any other binder type leaves imService null, so isConnected stays false.
            if (binder is ImService.MyBinder) {
                imService = binder.imService
                connectStatus = STATUS_CONNECTED
            } else {
                connectStatus = STATUS_DISCONNECT
            }
        }
    }

    /**
     *
     * @return ImService
     */
    fun getImService(): ImService? {
        return imService
    }

    @Synchronized
    fun connect() {
        // Example: the first call binds and sets STATUS_CONNECTING, so a second call before
        // onServiceConnected skips binding again. BIND_AUTO_CREATE creates the service if it is
        // not running.
        if (!isConnected() && STATUS_CONNECTING != connectStatus) {
            var intent =
                Intent(mAppContext, ImService::class.java)
            AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImXmppConnection bindService IM service...${Thread.currentThread()}", null)
            mAppContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
            connectStatus = STATUS_CONNECTING
        }
    }

    /**
     * 判断ImService是否正常已经开启
     *
     * @return
     */
    fun isConnected(): Boolean {
        return imService != null
    }

    /**
     * 解除与ImService的绑定
     */
    @Synchronized
    fun disConnect() {
        // Unbinding does not trigger onServiceDisconnected, so imService and connectStatus are
        // reset here.
        mAppContext.unbindService(mConnection)
        imService = null
        connectStatus = STATUS_DISCONNECT
    }

    companion object {
        private val STATUS_CONNECTING = 0
        private val STATUS_CONNECTED = 1
        private val STATUS_DISCONNECT = 2
    }


}
