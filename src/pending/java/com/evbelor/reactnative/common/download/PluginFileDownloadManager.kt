package com.evbelor.reactnative.common.download

import app.dispatch.l_2

import com.evbelor.reactnative.common.download.impl.ZipUtils
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation

import java.io.File
import java.util.ArrayList

import s5.a_2
import s5.c0_2
import s5.c_2
import s5.h_2
import s5.i_2
import s5.m_2
import s5.s_2

/**
 * 文件下载 & unzip
 */
object PluginFileDownloadManager {

    private var queueSet: m_2
    /**
     * downloadMap and pluginInQueueSet are keyed by plugin id and are filled and cleared together,
     * so one id has at most one queued task.
     */
    private val downloadMap = mutableMapOf<String, a_2?>()
    private val pluginInQueueSet = mutableMapOf<String, PluginInformation>()
    var pluginDownloadListener: ALHPluginDownloadService.PluginDownloadListener? = null

    /**
     * Callbacks skip tasks whose tag is no longer in pluginInQueueSet, so ids that finished or
     * failed stop reporting.
     */
    private val downloadListener = object : i_2() {

        override fun paused(task: a_2?, soFarBytes: Int, totalBytes: Int) {
            //暂停
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -1, false, -2)
            }
        }

        override fun completed(task: a_2?) {
            //下载完成后解压
            val id = task?.tag
            // Info is read before removePluginId clears the entry; unzip runs only if the id was
            // still queued.
            var info = pluginInQueueSet[id]
            removePluginId(id as String)
            info?.let {
                ZipUtils.unzipPlugin(ALHReactNativeInit.getInitData()?.context!!, info, pluginDownloadListener)
            }
        }

        override fun warn(task: a_2?) {
            //在下载队列中(正在等待/正在下载)已经存在相同下载连接
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -3, false, -4)
            }
        }

        override fun progress(task: a_2?, soFarBytes: Int, totalBytes: Int) {
            //下载进度
            pluginInQueueSet[task?.tag]?.let {
                // Computed in Long so bytes times 100 cannot overflow Int: 50,000,000 of
                // 200,000,000 bytes gives 25.
                pluginDownloadListener?.onComputerTask(task!!.tag as String?,
                    (soFarBytes.toLong() * 100 / totalBytes).toInt(), false, 3)
            }
        }

        override fun error(task: a_2?, e: Throwable?) {
            //出错
            val info = pluginInQueueSet[task?.tag]
            task?.let {
                // Removing the entry lets the same plugin be queued again later.
                removePluginId(task.tag as String)
            }
            info?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, -2, false, -1)
            }
        }

        override fun pending(task: a_2?, soFarBytes: Int, totalBytes: Int) {
            //等待下载
            pluginInQueueSet[task?.tag]?.let {
                pluginDownloadListener?.onComputerTask(task!!.tag as String?, soFarBytes, false, 1)
            }
        }
    }

    init {
        queueSet = m_2(downloadListener)
        // This value is passed to each task through h() when the task is queued.
        queueSet.b = 1
    }

    /**
     * 添加下载任务：非最新版本返回 -1，已在下载中返回该任务的状态，否则提交下载并返回 1
     *
     * @param pluginId 插件信息
     */
    private fun addDownloadTask(pluginId: PluginInformation): Byte? {
        // Only the latest version is downloaded; otherwise -1 is returned and neither map changes.
        if (!PluginHelper.checkIsLastVersion(pluginId)) {
            return -1
        }
        var result: Byte? = null
        // An id already tracked is not queued twice; its current state from a() is returned
        // instead.
        if (downloadMap[pluginId.pluginId] != null) {
            downloadMap[pluginId.pluginId]?.let {
                result = it.a()
            }
        } else {
            pluginInQueueSet[pluginId.pluginId!!] = pluginId
            // The download URL is pluginFile with downloadUrl appended.
            val url = pluginId.pluginFile + ALHReactNativeInit.getInitData()?.downloadUrl
            val task = c_2(url)
            val file = File(pluginId.fullFilePath)
            // The parent directory is created first so the download can write to fullFilePath.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }
            task.u(pluginId.fullFilePath)
            // The tag holds the plugin id, which the callbacks use to find the map entries.
            task.j = pluginId.pluginId
            downloadMap[pluginId.pluginId!!] = task

            // 将任务放入队列：设置监听与重试次数后加入下载列表
            val tasks = arrayOf<a_2>(task)
            queueSet.c = tasks
            val listener = queueSet.a
            for (item in tasks) {
                item.b(listener)
                queueSet.b?.let { item.h(it) }
                val inQueueTask = item.d().a
                inQueueTask.p()
                h_2.a_2.a.b(inQueueTask)
            }

            // 启动与该监听关联的全部任务
            val downloader = s_2.a_2.a
            if (listener == null) {
                l_2.o(downloader, "Tasks with the listener can't start, because the listener provided is null: [null, %B]",
                    false)
            } else {
                downloader.c() as c0_2
                val runningTasks = h_2.a_2.a.c(listener.hashCode(), listener)
                if (runningTasks.isEmpty()) {
                    l_2.o(s_2::class.java,
                        "Tasks with the listener can't start, because can't find any task with the provided listener, maybe tasks instance has been started in the past, so they are all are inUsing, if in this case, you can use [BaseDownloadTask#reuse] to reuse theme first then start again: [%s, %B]",
                        listener, false)
                } else {
                    for (runningTask in runningTasks as ArrayList<a_2.b>) {
                        runningTask.l()
                    }
                }
            }
            result = 1
        }
        return result
    }


    /**
     * Both maps are cleared together so they stay in step.
     */
    private fun removePluginId(pluginId: String) {
        downloadMap.remove(pluginId)
        pluginInQueueSet.remove(pluginId)
    }

    fun addDownloadTasks(pluginInformations: List<PluginInformation>, pluginId: String?): Byte {
        // 6 is returned when pluginId is not in the list or its task gave null; otherwise the last
        // matching status is returned.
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
