/*
 * An Android service that fetches the plugin list from an API and either reports a plugin as ready
 * or hands its download to PluginFileDownloadManager, passing the outcome to registered progress
 * listeners. Control runs onStartCommand, then startSnatchApiThread, then requestPluginInfo, whose
 * result leads to addDownloadTasks or a direct report through notifyListener. The download manager
 * reports back through PluginDownloadListener.onComputerTask, which also goes to notifyListener.
 * isRunning and apiRequestStatus stop overlapping starts and requests, and serviceFinished stops
 * the service after a failure or once every task has finished.
 */
package com.evbelor.reactnative.common.download

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.evbelor.reactnative.common.download.impl.DownloadListener
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.plugin.PluginInformation
import com.evbelor.reactnative.common.util.RNLogger
import com.evbelor.reactnative.common.util.ReactUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.device.DeviceParams.buildBaseParams
import kotlinx.coroutines.flow.flow

/**
 * 下载服务类
 *
 */
class ALHPluginDownloadService : Service() {
  private val TAG = "[ALHPluginDownloadService]:"

  private fun log(msg: String) {
    RNLogger.i("$TAG$msg")
  }

  // 记录正在下载的服务id
  private var pluginId: String? = null
  val MSG_DOWNLOADING = 1
  val MSG_UNZIP_FINISH = 2

  val TIME = 300
  /**
   * Created in onCreate; onStartCommand and serviceFinished dereference it with !!, so they rely
   * on onCreate having run first.
   */
  private var isRunning: AtomicBoolean? = null
  private var mRetryNum = 0
  private var pluginDownloadListener: PluginDownloadListener? = null
  /**
   * Guarded by synchronizing on the list itself; notifyListener walks a copy, so a callback may
   * register or remove listeners.
   */
  private val mListeners = ArrayList<PluginDownloadProgressListener>()

  // 拉取接口的状态，默认是未请求
  val STATUS_NEVER_REQUEST = 10

  // 拉取接口的状态，开始请求
  val STATUS_REQUEST_START = 11

  // 拉取接口的状态，结束请求
  val STATUS_REQUEST_END = 12
  /**
   * Set to START in startSnatchApiThread and to END in both the catch and collect branches, so a
   * call made while a request is pending does nothing.
   */
  var apiRequestStatus = STATUS_NEVER_REQUEST
  private val SNATCH_API_REQUEST_WAITING_MAX_NUM = 10
  /**
   * Returns the inner Binder, which gives clients the service instance so they can register
   * listeners on it.
   */
  override fun onBind(intent: Intent?): IBinder {
    return Binder()
  }

  override fun onCreate() {
    log("onCreate() $this")
    super.onCreate()
    isRunning = AtomicBoolean(false)
  }

  override fun onDestroy() {
    super.onDestroy()
    pluginDownloadListener = null
  }

  fun removeListener(listener: PluginDownloadProgressListener?) {
    synchronized(mListeners) { mListeners.remove(listener) }
  }

  inner class Binder : android.os.Binder() {
    val service: ALHPluginDownloadService
      get() = this@ALHPluginDownloadService
  }

  fun cleanRNPluginDownloadListener() {
    synchronized(mListeners) { mListeners.clear() }
  }

  /**
   * 设置下载监听
   *
   * @param listener
   */
  fun setRNPluginDownloadListener(listener: PluginDownloadProgressListener?) {
    if (listener != null) {
      log("setRNPluginDownloadListener $listener")
      synchronized(mListeners) {
        // A listener already in the list is not added again, so it receives each event once.
        if (mListeners.contains(listener)) {
          return
        }
        mListeners.add(listener)
      }
    }
  }

  /**
   * 通知上层当前下载状态
   *
   * @param isSuccess 是否成功
   * @param pluginId   下载部分插件的id
   * @param progress       插件下载进度
   * @param status         插件下载状态（-3 成功，3 下载中，-1 失败）
   */
  private fun notifyListener(isSuccess: Boolean, pluginId: String? ,progress: Int,  status: Byte) {
    // With no listeners or an empty id, nothing is reported; a failure or the end of all tasks
    // still reaches serviceFinished.
    if (mListeners.size <= 0 || TextUtils.isEmpty(pluginId)) {
      // A status of -1 is a failure and stops the service, as does the manager reporting every
      // task finished.
      if (status == (-1).toByte() || PluginFileDownloadManager.allTaskFinish()) serviceFinished()
      return
    }
    log("notifyListener isSuccess:" + isSuccess + " ,pluginId:" + pluginId + ",status:" + status.toInt() + " ,progress:" + progress)
    var listener: PluginDownloadProgressListener?
    val snapshot = synchronized(mListeners) { ArrayList(mListeners) }
    val size = snapshot.size
    for (i in 0 until size) {
      listener = snapshot.get(i)
      if (listener != null) {
        // Status bytes map as -3 to onSuccess, 3 to onDownloading with progress and -1 to onFail;
        // any other value reaches no listener but still gets the all-finished check.
        if (status == (-3).toByte()) {
          if (pluginId != null) {
            listener.onSuccess(pluginId)
          }
        } else if (status == 3.toByte()) {
          if (pluginId != null) {
            listener.onDownloading(pluginId, progress)
          }
        } else if (status == (-1).toByte()) {
          if (pluginId != null) {
            listener.onFail(pluginId, status)
          }
          serviceFinished()
        }
      }
    }
    if (PluginFileDownloadManager.allTaskFinish()) serviceFinished()
  }

  /**
   * 调度RN插件下载服务
   *
   * @param intent
   */
  override fun onStartCommand(intent: Intent ,flags: Int ,startId: Int): Int {
    PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
    // While a run is active, a new start only replaces pluginId when the extra is non-empty; the
    // pending request's collect reads pluginId later, so it uses the newest id.
    if (isRunning!!.get()) {
      val intentPluginId = intent.getStringExtra("pluginId")
      if (!TextUtils.isEmpty(intentPluginId)) {
        pluginId = intentPluginId
      }
      log("onStartCommand() isRunning = true, intentPluginId=$intentPluginId ,this.pluginId:$pluginId")
      return Service.START_NOT_STICKY
    }
    try {
      pluginId = intent.getStringExtra("pluginId")
      if (pluginDownloadListener == null) {
        pluginDownloadListener = PluginDownloadListener()
      }
      // Set before the request starts, so a start that arrives in the meantime takes the
      // early-return branch above.
      isRunning!!.set(true)
      log("onStartCommand() isRunning = false,pluginId=$pluginId")
      startSnatchApiThread()
    } catch (e: Exception) {
      if (pluginId != null) {
        notifyListener(false, pluginId, 0, PluginDownloadConst.FAIL_TYPE_EXCEPTION)
      }
      serviceFinished()
      e.printStackTrace()
    }
    return Service.START_NOT_STICKY
  }

  private fun serviceFinished() {
    log("serviceFinished() $this")
    isRunning!!.set(false)
    stopSelf()
    // Calling onDestroy here clears pluginDownloadListener, so the next run's onStartCommand
    // creates a new one.
    onDestroy()
  }

  fun startSnatchApiThread() {
    if (apiRequestStatus == STATUS_REQUEST_START) {
      return
    }
    apiRequestStatus = STATUS_REQUEST_START
    requestPluginInfo()
  }

  private fun requestPluginInfo() {
    // Runs in GlobalScope, so the request is not cancelled when the service stops.
    GlobalScope.launch(Dispatchers.IO) {
      flow {
        emit(RNPluginDownloadManager.pluginApi.getPluginInfo(
          buildBaseParams().param("appId", ALHReactNativeInit.initData!!.appId)
        ))
      }
        .flowOn(Dispatchers.IO)
        .map { it?.result?.filterNotNull() }
        .catch { e ->
          apiRequestStatus = STATUS_REQUEST_END
          log("requestUpdateInfo onError:$e")
          notifyListener(false , pluginId ,0 ,(-1).toByte())
          serviceFinished()
        }
        .collect {
          apiRequestStatus = STATUS_REQUEST_END
          log("requestUpdateInfo onSuccess content=$it")
          if (it != null && it.isNotEmpty()) {
            // A requested id missing from the returned list fails without queuing any task.
            if (pluginId.isNullOrEmpty().not() && !ReactUtils.checkPluginIdExist(pluginId, it) ) {
              notifyListener(false , pluginId ,0 ,(-1).toByte())
              return@collect
            }

            // Set before tasks are added so the manager's callbacks reach notifyListener through
            // this service's listener.
            PluginFileDownloadManager.pluginDownloadListener = this@ALHPluginDownloadService.pluginDownloadListener
            if (pluginId.isNullOrEmpty()) {
              // An empty id queues every returned plugin; notifyListener then reports nothing to
              // listeners and only checks for failure or completion.
              val status: Byte = PluginFileDownloadManager.addDownloadTasks(it, null)
              notifyListener(false , pluginId ,0 ,status)
            } else {
              //检查bundle文件有无
              if (ReactUtils.checkJsBundleFileExistFromSD(this@ALHPluginDownloadService, pluginId!!)) {
                notifyListener(true , pluginId ,0 ,(-3).toByte())
              } else {
                val status: Byte = PluginFileDownloadManager.addDownloadTasks(it, pluginId)
                notifyListener(false , pluginId ,0 ,status)
              }
            }
          } else {
            notifyListener(false , pluginId ,0 ,(-1).toByte())
          }
        }
    }
  }

  /**
   * RN插件下载
   *
   */
  inner class PluginDownloadListener : DownloadListener {
    override fun onComputerTask(aboutPluginId: String?, tasks: Int, isSuccess: Boolean, result: Byte) {
      // The tasks count is passed in the progress slot.
      notifyListener(isSuccess, aboutPluginId, tasks, result)
    }
  }
}
