/*
 * Downloads plugin archives through one FileDownloader queue set and unzips each archive when its
 * download completes. addDownloadTasks passes each plugin to addDownloadTask, which records the
 * task in downloadMap and the plugin in pluginInQueueSet under its plugin id, and also sets that
 * id as the task tag. The shared listener looks up each callback's tag in pluginInQueueSet and
 * forwards the status to pluginDownloadListener, and completed and error drop the id from both
 * maps. allTaskFinish is true once pluginInQueueSet is empty.
 */
package com.evbelor.reactnative.common.download

import com.evbelor.reactnative.common.download.impl.ZipUtils
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation

import java.io.File
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader

/**
 * 文件下载 & unzip
 */
object PluginFileDownloadManager {

    private var queueSet: FileDownloadQueueSet
    private val downloadMap = mutableMapOf<String, BaseDownloadTask?>()
    private val pluginInQueueSet = mutableMapOf<String, PluginInformation>()
    /**
     * If this is null, callbacks are not forwarded and unzipPlugin receives null.
     */
    var pluginDownloadListener: ALHPluginDownloadService.PluginDownloadListener? = null

    private val downloadListener = object : FileDownloadListener() {

        // Each status callback forwards only while the tag is still in pluginInQueueSet.
        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            //暂停
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -1, false, -2)
            }
        }

        override fun completed(task: BaseDownloadTask?) {
            //下载完成后解压
            val id = task?.tag
            var info = pluginInQueueSet[id]
            // Dropping the id before unzipping lets a later addDownloadTask queue a fresh download
            // for it.
            removePluginId(id as String)
            info?.let {
                ZipUtils.unzipPlugin(ALHReactNativeInit.initData?.context!!, info, pluginDownloadListener)
            }
        }

        override fun warn(task: BaseDownloadTask?) {
            //在下载队列中(正在等待/正在下载)已经存在相同下载连接
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -3, false, -4)
            }
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            //下载进度
            pluginInQueueSet[task?.tag]?.let {
                // Widening to Long keeps the product from overflowing Int: 50,000,000 of
                // 200,000,000 bytes gives 5,000,000,000 / 200,000,000 = 25.
                pluginDownloadListener?.onComputerTask(task!!.tag as String?,
                    (soFarBytes.toLong() * 100 / totalBytes).toInt(), false, 3)
            }
        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            //出错
            val info = pluginInQueueSet[task?.tag]
            task?.let {
                removePluginId(task.tag as String)
            }
            info?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -2, false, -1)
            }
        }

        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            //等待下载
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, soFarBytes, false, 1)
            }
        }
    }

    init {
        queueSet = FileDownloadQueueSet(downloadListener)
        // Each queued task gets this retry count when the queue starts.
        queueSet.setAutoRetryTimes(1)
    }

    /**
     * 添加下载任务：非最新版本返回 -1，已在下载中返回该任务的状态，否则提交下载并返回 1
     *
     * @param pluginId 插件信息
     */
    private fun addDownloadTask(pluginId: PluginInformation): Byte? {
        if (!PluginHelper.checkIsLastVersion(pluginId)) {
            return -1
        }
        var result: Byte? = null
        // An id already tracked is not queued twice; its current status is returned instead.
        if (downloadMap[pluginId.pluginId] != null) {
            downloadMap[pluginId.pluginId]?.let {
                result = it.status
            }
        } else {
            pluginInQueueSet[pluginId.pluginId!!] = pluginId
            val url = pluginId.pluginFile + ALHReactNativeInit.initData?.downloadUrl
            val task = FileDownloader.getImpl().create(url)
            val file = File(pluginId.fullFilePath)
            // Parent directories are made first so the download can write to fullFilePath.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            task.setPath(pluginId.fullFilePath)
            task.setTag(pluginId.pluginId)
            downloadMap[pluginId.pluginId!!] = task

            // 将任务放入队列：设置监听与重试次数后加入下载列表，并启动与该监听关联的全部任务
            queueSet.downloadTogether(task)
            queueSet.start()
            result = 1
        }
        return result
    }


    /**
     * A leftover downloadMap entry would make addDownloadTask return its stale status instead of
     * queuing the download again.
     */
    private fun removePluginId(pluginId: String) {
        downloadMap.remove(pluginId)
        pluginInQueueSet.remove(pluginId)
    }

    /**
     * Passes every plugin to addDownloadTask but returns only the status of the one whose id
     * equals pluginId, or 6 if none matches or its status is null; e.g. with pluginId B, A queued
     * (1) and B outdated (-1) gives -1.
     */
    fun addDownloadTasks(pluginInformations: List<PluginInformation>, pluginId: String?): Byte {
        var result: Byte = 6
        for (plugin in pluginInformations) {
            val status = addDownloadTask(plugin)
            if (plugin.pluginId == pluginId && status != null) {
                result = status
            }
        }
        return result
    }

    /**
     * 检测任务是否完成
     */
    fun allTaskFinish(): Boolean = pluginInQueueSet.isEmpty()
}
