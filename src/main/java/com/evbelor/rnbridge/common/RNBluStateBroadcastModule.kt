/*
 * Relays a local broadcast about a connection status to JavaScript as a device event. initialize
 * registers the receiver with LocalBroadcastManager for one action. onReceive turns the intent's
 * integer status into a JSON string and emits it. onCatalystInstanceDestroy unregisters the same
 * receiver instance.
 */
package com.evbelor.rnbridge.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.JsonObject

import app.json.JsonUtils

class RNBluStateBroadcastModule(private val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

        override fun getName() = "RNBluStateBroadcastModule"

    /**
     * Used both as the broadcast action and as the JS event name.
     */
    val BLUTOOTH_CONNECT_STATUS_CHANGE = "blutooth_connect_status_change"

    private val mBluetoothStateReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action.isNullOrEmpty()) {
                return
            }

            when (intent.action) {
                BLUTOOTH_CONNECT_STATUS_CHANGE -> {
                    // A missing extra yields -1. The value is sent as an integer under the key
                    // connected and is not turned into a boolean.
                    val status = intent.getIntExtra("status", -1)
                    val jsonObj = JsonObject()
                    jsonObj.addProperty("connected", status)
                    // The payload is emitted as a serialized JSON string rather than a map, so JS
                    // has to parse it.
                    this@RNBluStateBroadcastModule.context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                        .emit(BLUTOOTH_CONNECT_STATUS_CHANGE, JsonUtils.toJson(jsonObj))
                }

            }
        }
    }

    override fun initialize() {
        super.initialize()


        val filter = IntentFilter()
        filter.addAction(BLUTOOTH_CONNECT_STATUS_CHANGE)
        val manager: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
        manager.registerReceiver(mBluetoothStateReceiver, filter)
    }


    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        val manager = LocalBroadcastManager.getInstance(context)
        manager.unregisterReceiver(mBluetoothStateReceiver)
    }
}
