/*
 * Relays native IM events to JavaScript as device events. One receiver listens for three local
 * broadcast actions. New messages and read acks pass their string extra straight through, while
 * connection-status broadcasts are rewrapped as a JSON {status} string. The XMPP listener produces
 * those status broadcasts itself, so a connection change travels from the listener to
 * LocalBroadcastManager, then to the receiver, then to the JS emitter. The receiver and the
 * listener are both registered in initialize and both removed in onCatalystInstanceDestroy.
 */
package com.evbelor.rnbridge.imkit.module

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.im.core.OnXmppListener
import com.evbelor.im.core.XmppClientManager
import app.mivevo.MiveVoState
import org.jivesoftware.smack.packet.Stanza
import org.json.JSONObject

class RNBroadcastModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Maps connection events to status codes: connected 0, connecting 1, disconnected -1. The
     * disconnect code and message are dropped.
     */
    private val xmppListener: OnXmppListener = object : OnXmppListener {
        override fun onConnected() {
            sendXmppStatus(0)
        }

        // A failed connect sends nothing, so JS sees no status change for it; received packets are
        // ignored too.
        override fun onConnectFailed() {
        }

        override fun onDisconnect(code: Int, message: String?) {
            sendXmppStatus(-1)
        }

        override fun onStartConnect() {
            sendXmppStatus(1)
        }

        override fun onReceivePacket(packet: Stanza?) {
        }
    }

    private fun sendXmppStatus(status: Int) {
        // Uses the same action the receiver registers for, which routes the status back through
        // onReceive below. setPackage limits the intent to this app's package.
        val intent = Intent(MiveVoState.RECEIVE_NATIVE_XMPP_CONNECTION_STATUS_CHANGE)
        intent.setPackage(MiveVoState.context.packageName)
        intent.putExtra("xmpp_status", status)
        LocalBroadcastManager.getInstance(MiveVoState.context).sendBroadcast(intent)
    }

    /**
     * reactnative中的module name
     */
    override fun getName(): String {
        return "RNBroadcastModule"
    }

    /**
     * Must run before any broadcast is expected; the receiver and listener are attached here only.
     */
    override fun initialize() {
        super.initialize()
        val intentFilter = IntentFilter(MiveVoState.RECEIVE_NATIVE_MESSAGE_BROADCAST_NAME)
        intentFilter.addAction(MiveVoState.RECEIVE_NATIVE_ACK_BROADCAST_NAME)
        intentFilter.addAction(MiveVoState.RECEIVE_NATIVE_XMPP_CONNECTION_STATUS_CHANGE)
        // LocalBroadcastManager keys its instance on the application context, so this call and the
        // one made with context during teardown get the same manager, and unregister finds the
        // receiver.
        LocalBroadcastManager.getInstance(context.applicationContext).registerReceiver(
            receive, intentFilter
        )
        XmppClientManager.registerOnXmppListener(xmppListener)
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receive)
        // Detaching the listener stops sendXmppStatus calls after the React instance is gone.
        XmppClientManager.unregisterOnXmppListener(xmppListener)
    }

    /**
     * Initialized at construction, so it already exists when initialize registers it.
     */
    private val receive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The analytics hook runs before any filtering, so it sees every delivered intent,
            // including those with an empty action.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Intents with a null or empty action are dropped.
            if (intent == null || intent.action == null || intent.action?.isEmpty()!!) return
            //接收消息
            if (intent.action == MiveVoState.RECEIVE_NATIVE_MESSAGE_BROADCAST_NAME) {
                val receiveMessage = intent.getStringExtra("im_msg")
                // A message broadcast without the im_msg extra emits nothing.
                if (receiveMessage != null) {
                    val emitter: RCTDeviceEventEmitter = this@RNBroadcastModule.context.getJSModule(RCTDeviceEventEmitter::class.java)
                    emitter.emit("rn_receive_message_broadcast_event", receiveMessage)
                }
            }
            //接收已读回执
            else if (intent.action == MiveVoState.RECEIVE_NATIVE_ACK_BROADCAST_NAME) {
                val receiveAckMessage = intent.getStringExtra("im_ack_msg")
                if (receiveAckMessage != null) {
                    val emitter: RCTDeviceEventEmitter = this@RNBroadcastModule.context.getJSModule(RCTDeviceEventEmitter::class.java)
                    emitter.emit("rn_receive_ack_message_broadcast_event", receiveAckMessage)
                }
            } else if (intent.action == MiveVoState.RECEIVE_NATIVE_XMPP_CONNECTION_STATUS_CHANGE) {
                // A missing extra reads as 0, the same value the listener uses for connected. For
                // example, -1 is emitted as {"status":-1}.
                val xmppStatus = intent.getIntExtra("xmpp_status", 0)
                val jsonObject = JSONObject()
                jsonObject.put("status", xmppStatus)
                val emitter: RCTDeviceEventEmitter = this@RNBroadcastModule.context.getJSModule(RCTDeviceEventEmitter::class.java)
                emitter.emit("rn_receive_xmpp_status_change", jsonObject.toString())
            }
        }
    }
}
