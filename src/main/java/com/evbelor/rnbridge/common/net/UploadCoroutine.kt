/*
 * Uploads a local file through FileUploader and hands each emitted response to
 * UploadResultCollector. Upstream errors reject the promise and print the stack trace.
 */
package com.evbelor.rnbridge.common.net

import app.fileupload.FileUploader
import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import java.io.File

suspend fun uploadCoroutine(filePath: String, promise: Promise) {
    FileUploader.uploadFile(File(filePath), true).catch { e ->
        promise.reject(e)
        e.printStackTrace()
    }.collect(UploadResultCollector(promise))
}
