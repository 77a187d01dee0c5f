/*
 * Uploads a file given as a file uri, with the second uploadFile flag false, and resolves the
 * promise with the url taken from the response.
 */
package com.evbelor.rnbridge.common.net

import app.fileupload.FileUploader
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import java.io.File

suspend fun uploadPublicFileCoroutine(filePath: String?, promise: Promise) {
    // Only "file://" uris are turned into a local path
    var realPath = ""
    if (filePath!!.startsWith("file://")) {
        realPath = filePath.substring(7)
    }
    FileUploader.uploadFile(File(realPath), false).catch { e ->
        promise.reject(e)
        e.printStackTrace()
    }.collect(UploadPublicFileResultCollector(promise))
}
