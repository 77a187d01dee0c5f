/*
 * Reports a plugin task's result: plugin id, zip state, success flag and error code.
 */
package com.evbelor.reactnative.common.download.impl

interface DownloadListener {

    fun onComputerTask(pluginId: String?, zipState: Int, success: Boolean, errorCode: Byte)
}
