/*
 * Bridges a video player to JavaScript. Two methods open native screens through SchemeRouter and
 * resolve at once, while a local broadcast receiver forwards play-count and like-count events from
 * native code to JavaScript as device events. The module listens to the host lifecycle: the
 * receiver is created and registered in the constructor, dropped in onHostDestroy and rebuilt in
 * onHostResume. A null mReceiver marks the unregistered state.
 */
package com.evbelor.rnbridge.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.JsonObject
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.im.business.log.LogUtils

import java.net.URLEncoder

import app.json.JsonUtils
import app.router.SchemeRouter

class RNVideoPlayerModule(private val context: ReactApplicationContext) :ReactContextBaseJavaModule(context),
    LifecycleEventListener{

    /**
     * Null only between onHostDestroy and the next onHostResume; onHostResume checks it so a
     * second receiver is not registered.
     */
    private var mReceiver: VideoPlayBroadcastReceiver? = null

    /**
     * One receiver at a time is registered for both actions. It is unregistered in onHostDestroy and
     * registered again on the next onHostResume.
     */
    init {
        LogUtils.log2File("rnbridge", "RNVideoPlayerModule...")
        // Registering the listener here is what makes the onHost callbacks below arrive for this
        // module.
        context.addLifecycleEventListener(this)
        mReceiver = VideoPlayBroadcastReceiver(context)
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver!!, IntentFilter(Event.VIDEO_PLAY_COUNT_ADD))
        LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver!!, IntentFilter(Event.VIDEO_PLAY_LIKE_COUNT_CHANGE))
    }

    @ReactMethod
    fun enterSelectDoctor(interestsId: String, doctorId: String, from: String, promise: Promise){
        var param = JsonObject()
        param.addProperty("doctorId", doctorId)
        param.addProperty("interestsId", interestsId)
        param.addProperty("from", from)
        // The three arguments go out as a JSON object URL-encoded into the params query value, and
        // the promise resolves with "success" right after dispatch, without waiting for the page.
        SchemeRouter.dispatch(context, null, "taiyi://page-router/native/open?viewName=SelectDoctor&params=" + URLEncoder.encode(JsonUtils.toJson(param), "UTF-8"))
        promise.resolve("success")
    }

    override fun getName(): String {
        return "RNVideoPlayerModule"
    }
    @ReactMethod
    fun videpPlayer_list(urlList: String,promise: Promise){
        // urlList is passed through as given, only URL-encoded.
        SchemeRouter.dispatch(reactApplicationContext, null, "taiyi://native-operation/videpPlayerList?params=" + URLEncoder.encode(urlList, "utf-8"))
        promise.resolve("success")
    }

    class VideoPlayBroadcastReceiver(val context:ReactContext): BroadcastReceiver(){
        override fun onReceive(ctx: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, ctx, intent);
            // A count-add broadcast becomes a JavaScript event with an empty string payload.
            if (intent?.action.equals(Event.VIDEO_PLAY_COUNT_ADD, false) &&
                context != null) {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    ?.emit("com.st.user.videoPlayCountAdd", "")
            }

            // A like-count change forwards the intent's params extra unchanged as the event
            // payload, which is null when the extra is absent.
            if (intent?.action.equals(Event.VIDEO_PLAY_LIKE_COUNT_CHANGE, false)){
                val intentParams = intent?.getStringExtra("params");
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit("com.st.user.videoPlayLikeCountChange", intentParams)
            }
        }
    }

    override fun onHostDestroy() {
        // One unregister call covers both actions, since the same instance was registered under
        // both filters.
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
            mReceiver = null
        }
    }

    override fun onHostPause() {

    }

    override fun onHostResume() {
        if (mReceiver == null) {
            mReceiver = VideoPlayBroadcastReceiver(context)
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver!!, IntentFilter(Event.VIDEO_PLAY_COUNT_ADD))
            LocalBroadcastManager.getInstance(context).registerReceiver(mReceiver!!, IntentFilter(Event.VIDEO_PLAY_LIKE_COUNT_CHANGE))
        }
    }

    object Event {
        const val VIDEO_PLAY_COUNT_ADD = "com.taiyi.event.videoplaycountadd"
        const val VIDEO_PLAY_LIKE_COUNT_CHANGE = "com.taiyi.event.videoplaylikecountchange"
    }
}
