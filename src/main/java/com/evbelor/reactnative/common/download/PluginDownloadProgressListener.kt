/*
 * Callback contract that reports each plugin's download progress, its success, or a failure as a
 * byte code.
 */
package com.evbelor.reactnative.common.download

interface PluginDownloadProgressListener{

    /**
     * 下载中，回调进度
     */
    fun onDownloading(pluginId: String, progress: Int)

    fun onSuccess(pluginId: String)

    fun onFail(pluginId: String, failType: Byte)
}
