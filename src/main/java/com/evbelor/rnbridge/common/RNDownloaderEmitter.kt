/*
 * Forwards download progress from the shared DownloadListenerRegistry to JavaScript as
 * RNDownloaderDidChanged events. A single listener object is added to the registry's list on
 * initialize and on host resume. It is removed on host destroy and on catalyst instance teardown,
 * and contains checks keep it from being added twice. JS subscriptions are counted through
 * addListener and removeListeners, and progress is emitted only while that count is positive.
 */
package com.evbelor.rnbridge.common

import app.log.AppLogger

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

import download.DownloadProgressListener
import download.DownloadListenerRegistry

class RNDownloaderEmitter(private val context: ReactApplicationContext): ReactContextBaseJavaModule(context),
    LifecycleEventListener {

    companion object {
        /**
         * Event name. It is also exported unchanged as a constant, so JS can subscribe with the
         * same string.
         */
        const val rnDownloaderDidChanged = "RNDownloaderDidChanged"
    }

    /**
     * Counts JS subscribers; each progress callback reads it to decide whether to emit.
     */
    var listenerCount = 0

    private val mFileDownloadListener: DownloadProgressListener  =  object :  DownloadProgressListener {

            override fun onProgress(completedCount: Int, totalCount: Int, taskID: String?) {

                AppLogger.d(AppLogger.LogCategory.FILE, "file-download","file download callback onProgress =$completedCount" + "  totalCount=" + totalCount + "  taskID" + taskID, null)

                AppLogger.d(AppLogger.LogCategory.FILE, "file-download","file download callback listenerCount=$listenerCount", null)

                if (listenerCount > 0) {
                    // Reports with a zero or negative total are dropped. Counts are sent as
                    // strings, so 3 of 10 becomes completedCount "3" and totalCount "10".
                    if (totalCount > 0) {
                        val data: WritableMap =
                            Arguments.createMap().apply {
                                putString("completedCount", "$completedCount")
                                putString("totalCount", "$totalCount")
                                putString("taskID", taskID)
                            }
                        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit(rnDownloaderDidChanged, data)
                    }

                }
            }


    }

    @ReactMethod
    fun addListener(eventType: String) {
        ++listenerCount
    }

    @ReactMethod
    fun removeListeners(count: Int) {
        listenerCount -= count
    }

    override fun getConstants(): MutableMap<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            put(rnDownloaderDidChanged, rnDownloaderDidChanged)
        }
    }

    override fun getName(): String {
        return "RNDownloaderEmitter"
    }

    override fun initialize() {
        super.initialize()
        reactApplicationContext.addLifecycleEventListener(this)

        AppLogger.d(AppLogger.LogCategory.FILE, "file-download", "FileDownloaderManager addListener dowmloadListener=" + mFileDownloadListener.javaClass.classes, null)
        // register the listener only once
        val listeners = DownloadListenerRegistry.listeners
        // onHostResume adds the same object, so this contains check keeps one entry per module
        // instance.
        if (!listeners.contains(mFileDownloadListener)) {
            listeners.add(mFileDownloadListener)
        }

    }

    override fun onCatalystInstanceDestroy() {
        mFileDownloadListener?.let {
            val listeners = DownloadListenerRegistry.listeners
            if (listeners != null && listeners.size > 0) {
                listeners.remove(it)
            }
        }
        super.onCatalystInstanceDestroy()
    }

    /**
     * Re-adds the listener when the host resumes after onHostDestroy removed it.
     */
    override fun onHostResume() {
        val listeners = DownloadListenerRegistry.listeners
        if (!listeners.contains(mFileDownloadListener)) {
            listeners.add(mFileDownloadListener)
        }
    }

    override fun onHostPause() {
    }

    override fun onHostDestroy() {
        // Host destroy removes the listener, so no events are sent until a later resume or
        // initialize adds it back.
        mFileDownloadListener?.let {
            val listeners = DownloadListenerRegistry.listeners
            if (listeners != null && listeners.size > 0) {
                listeners.remove(it)
            }
        }
    }

}
