/*
 * Connects callers to ALHPluginDownloadService: connect binds and starts the service, passing a
 * non-empty plugin id as an extra. Listeners given before the binding completes wait in
 * mListeners, and onServiceConnected hands them to the service, calls startSnatchApiThread and
 * clears the list. Once the service is connected, listeners go straight to it; on disconnect its
 * listeners are cleaned and the reference is dropped. The object also exposes a Retrofit pluginApi
 * built against the app's basic URL.
 */
package com.evbelor.reactnative.common.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils

import com.evbelor.reactnative.common.util.ReactUtils

import app.network.ClientFactory

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.ArrayList

import app.dispatch.AppGlobals

object RNPluginDownloadManager {

    const val TAG = "RNPluginDownloadManager"

    // 构建插件接口的 Retrofit 实例
    val pluginApi: RNPluginApi = Retrofit.Builder().run {
        // This is built eagerly when the object is first used, so AppGlobals.networkConfig must be
        // ready by then.
        baseUrl(AppGlobals.networkConfig.basicUrl)
        addConverterFactory(GsonConverterFactory.create())
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        client(ClientFactory.newClientBuilder().build())
        build().create(RNPluginApi::class.java)
    }
    private var service: ALHPluginDownloadService? = null

    private val mListeners: MutableList<PluginDownloadProgressListener> = ArrayList()

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, iBinder: IBinder?) {
            log("onServiceConnected")
            // A null binder leaves service unset, so the queued listeners keep waiting in
            // mListeners.
            if (iBinder == null) return
            try {
                // Any other binder type makes this cast throw; the catch only logs it, so the
                // listeners stay queued.
                service = (iBinder as ALHPluginDownloadService.Binder).service
                service?.startSnatchApiThread()
                //防止第一次绑定的时候进度条丢失
                for (listener in mListeners) {
                    service?.setRNPluginDownloadListener(listener)
                }
                mListeners.clear()
                log("onServiceConnected startSnatchApiThread")
            } catch (e: Exception) {
                log(e.toString())
            }
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            log("onServiceDisconnected")
            service?.cleanRNPluginDownloadListener()
            service = null
            mListeners.clear()
        }
    }

    private fun log(msg: String) {
        ReactUtils.log2FileRn(msg)
    }

    /**
     * 绑定并启动下载服务；服务尚未连接时先暂存 listener，连接成功后再注册
     * @param context
     * @param pluginId
     */
    fun connect(
        context: Context, pluginId: String,
        listener: PluginDownloadProgressListener?
    ) {
        try {
            if (service != null) {
                service?.setRNPluginDownloadListener(listener)
            } else if (listener != null) {
                mListeners.add(listener)
            }
            val intent = Intent(context, ALHPluginDownloadService::class.java)
            if (!TextUtils.isEmpty(pluginId)) {
                intent.putExtra("pluginId", pluginId)
            }
            // startService keeps the service alive apart from this binding.
            context.bindService(intent, mConnection, Context.BIND_NOT_FOREGROUND)
            context.startService(intent)
        } catch (e: Exception) {
            log(" connect() exception=${e},pluginId=${pluginId}")
        }
    }

    /**
     * Before the service connects, only drops the listener from those waiting in mListeners.
     */
    fun removeListener(listener: PluginDownloadProgressListener?){
        listener?.let { mListeners.remove(it) }
        service?.removeListener(listener)
    }


}
