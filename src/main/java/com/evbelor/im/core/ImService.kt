/*
 * Android Service that owns one XMPPClient, forwards its callbacks to XmppClientManager, and
 * drives connect, authenticate, disconnect and ping through a ServicePresenter. onCreate builds
 * the presenter, attaches the client listener through initXmppClient, and registers a connectivity
 * receiver and a user-change receiver. onStartCommand repeats initXmppClient and starts
 * connect-and-auth for ACTION_CONNECT. Bound callers reach the instance through MyBinder and call
 * the @Keep methods, which delegate to the presenter. Network return, ping failure, send failure
 * and user switches all lead back to startConnectAndAuth, and onDestroy disconnects and detaches
 * the listener and both receivers.
 */
package com.evbelor.im.core

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder

import androidx.annotation.Keep

import app.log.AppLogger

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.im.core.conn.LogWrapper
import com.evbelor.im.core.event.UserChangeBroadcastReceiver
import com.evbelor.im.core.log.LogManager
import com.evbelor.im.core.model.XmppAckMessageSend
import com.evbelor.im.core.model.XmppMessageSend
import com.evbelor.im.core.xmpp.ImCore
import com.evbelor.im.core.xmpp.ImLog
import com.evbelor.im.core.xmpp.ImSwitch
import com.evbelor.im.core.xmpp.XMPPClient

import org.jivesoftware.smack.packet.Stanza

/**
 * im 客户端，提供核心的功能接口
 */
class ImService : Service(), IPresenterService {

    private var mXMPPClient: XMPPClient? = null
    /**
     * Created with the service, but it is only initialised and given a listener in onCreate, and
     * it is released in onDestroy.
     */
    private var mUserChangeBroadcastReceiver: UserChangeBroadcastReceiver? = UserChangeBroadcastReceiver()
    private val myBinder = MyBinder()
    private lateinit var mPresenter: ServicePresenter

    @Keep
    fun isConnected(): Boolean {
        return mPresenter.isConnected()
    }

    @Keep
    fun isLogined(): Boolean {
        return mPresenter.isAuthenticated()
    }

    @Keep
    fun sendReadAckMessage(send: XmppAckMessageSend?) {
        mPresenter.sendReadAckMessage(send)
    }

    private fun fireOnXMPPConnected() {
        XmppClientManager.fireOnXmppConnected()
    }

    private fun fireOnXMPPDisconnect(code: Int, reason: String?) {
        XmppClientManager.fireOnXmppDisconnect(code, reason)
    }

    private fun fireOnXMPPReceivePacket(packet: Stanza?) {
        XmppClientManager.fireOnXmppReceivePacket(packet)
    }

    private fun fireOnStartXmppConnected() {
        XmppClientManager.fireOnStartXmppConnected()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return myBinder
    }

    override fun onCreate() {
        super.onCreate()

        ImSwitch.get().setOn(true)
        ImLog.i(TAG, "on create")

        AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImService onCreate $this", null)

        // The presenter must exist before the receivers below are registered, because their
        // callbacks call it directly.
        mPresenter = ServicePresenter(this)

        initXmppClient()

        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, intentFilter)

        registerUserChangeBroadcastReceiver()
    }

    private fun registerUserChangeBroadcastReceiver() {

        mUserChangeBroadcastReceiver!!.init(applicationContext).setOnUserChangeListener(object : UserChangeBroadcastReceiver.OnUserChangeListener {
            override fun onChange(oldUserId: Long, newUserId: Long) {

                ImLog.i(TAG, String.format("mobile api old user id = %s, new user id = %s", oldUserId, newUserId))

                // Example: going from 0 to 42 starts IM through the presenter, going from 42 to 43
                // runs the switch sequence in doOnUserIdChanged, and going from 42 to 0 or to any
                // non-positive new id stops it.
                if (newUserId > 0) {

                    if (oldUserId > 0) {
                        doOnUserIdChanged()
                    } else {
                        mPresenter.startImService()
                    }


                } else {
                    mPresenter.stopImService()
                }

            }
        })

    }

    /**
     * 当用户改变时候的处理
     */
    private fun doOnUserIdChanged() {
        // Runs in the order clear queue, disconnect, then connect-and-auth. It is shared by the
        // receiver's positive-to-positive switch and by the client's onUserIdChanged callback.
        LogManager.createAndPostEventWithMsg(applicationContext, "disconnect", "switch_user")
        mPresenter.clearQueue()
        mPresenter.disconnect()
        mPresenter.startConnectAndAuth()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogWrapper.log2File(TAG, "onDestroy()")

        AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImService onDestroy() $this", null)

        LogManager.createAndPostEventWithMsg(applicationContext, "disconnect", "destroy")

        // Only the listener is detached from the client obtained through XMPPClient.get(), and
        // mXMPPClient itself is not cleared.
        mPresenter.disconnect()
        mXMPPClient?.removeXMPPListener(mXMPPListener)
        mUserChangeBroadcastReceiver?.destroy(applicationContext)

        unregisterReceiver(connectivityReceiver)
    }

    /**
     * 每次startService的时候，都需要初始化IMClient
     *
     * @param intent
     * @param flags
     * @param startId
     * @return
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        LogWrapper.log2File(TAG, "onStartCommand START")
        AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImService onStartCommand() $this", null)
        // Repeated start commands do no extra work here, because initXmppClient returns early once
        // mXMPPClient is set, so the listener is added only once.
        initXmppClient()

        // Both branches return START_NOT_STICKY, so a killed service is not recreated with a null
        // intent. Any action other than ACTION_CONNECT only initialises the client.
        if (intent == null) {
            AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "intent maybe not null!", null)
            return START_NOT_STICKY
        } else if (ACTION_CONNECT == intent.action) {
            mPresenter?.startConnectAndAuth()
        }

        return START_NOT_STICKY
    }

    @Keep
    fun onSendMessageFailed() {
        // When the session looks alive, a ping verifies it, and a failed ping comes back through
        // onPingFailed; otherwise a fresh connect-and-auth starts.
        if (mPresenter.isConnectedAndAuthenticated()) {
            mPresenter.ping()
        } else {
            mPresenter.startConnectAndAuth()
        }
    }

    private val mXMPPListener: XMPPClient.Listener = object : XMPPClient.Listener {
        override fun onConnect() {
            LogWrapper.log2File(TAG, "onConnect.")

            fireOnXMPPConnected()
        }

        override fun onDisconnect(code: Int, reason: String?) {
            fireOnXMPPDisconnect(code, reason)

        }

        override fun onPingFailed() {
            LogWrapper.log2File(TAG, "onPingFailed.")

            // Both branches reconnect. A session the presenter still reports as authenticated is
            // torn down first, so the new connect does not run on top of it.
            if (mPresenter.isConnectedAndAuthenticated()) {
                mPresenter.disconnect()
                mPresenter.startConnectAndAuth()
            } else {
                mPresenter.startConnectAndAuth()
            }
        }

        override fun onReceivePacket(packet: Stanza?) {
            LogWrapper.log2File(TAG, "onReceivePacket.")

            fireOnXMPPReceivePacket(packet)
        }

        override fun onStartConnect() {
            fireOnStartXmppConnected()
        }

        // logName is ignored, and any change reported by the client runs the same switch sequence
        // as the user-change receiver.
        override fun onUserIdChanged(logName: String?) {
            doOnUserIdChanged()

        }
    }

    /**
     * Synchronized together with the null check, so the calls from onCreate and onStartCommand set
     * up the client and add mXMPPListener at most once per service instance.
     */
    @Synchronized
    private fun initXmppClient() {
        if (null == mXMPPClient) {
            mXMPPClient = XMPPClient.get()
            mXMPPClient?.let {
                it.init(this)
                it.addXMPPListener(mXMPPListener)
            }
        }
    }

    @Keep
    fun sendMessage(send: XmppMessageSend?) {
        mPresenter.sendMessage(send)
    }

    override fun getAppContext() = applicationContext

    /**
     * 内部连接的广播
     */
    val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Connectivity broadcasts arrive for both losses and gains of network. Only when the
            // presenter reports a network is connect-and-auth attempted, and a loss is ignored
            // here.
            if (!mPresenter.hasNetwork(context)) {
                return
            }
            LogWrapper.log2File(TAG, "has network, then handle connect and auth")
            mPresenter.startConnectAndAuth()
        }
    }

    /**
     * Returned from onBind for every binding, giving in-process clients such as ImXmppConnection a
     * direct reference to the service.
     */
    inner class MyBinder : Binder() {

        val imService: ImService
            get() = this@ImService

    }

    companion object {
        /**
         * 启动im服务
         *
         * @param context
         */
        @JvmStatic
        fun imConnect(context: Context) {
            executeService(context, ACTION_CONNECT)
        }

        /**
         * 执行服务
         *
         * @param context
         * @param action
         */
        private fun executeService(context: Context?, action: String) = context?.let {
            try {
                AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "ImService executeService start ImService $action  ${Exception()}", null)
                val intent =
                    Intent(context, ImService::class.java)
                intent.setAction(action)
                context.startService(intent)
            } catch (e: Throwable) {
                AppLogger.log(AppLogger.LogCategory.ERROR, ImCore.TAG, "executeService failed: ${e.message}", null)
                LogManager.createAndPostEventWithMsg(context, "connect", "executeService failed: ${e.message}")
            }
        }

        /**
         * 启动服务动作
         */
        const val ACTION_CONNECT = "action_connect"
        private const val TAG = "ImService"
    }
}
