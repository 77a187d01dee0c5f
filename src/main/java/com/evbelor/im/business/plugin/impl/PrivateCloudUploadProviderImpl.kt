/*
 * Uploads a local file through FileUploader and delivers the returned file key as an Observable.
 * If the file's extension is in a fixed list, it is sent as a "fileType" header. A null or missing
 * file yields an empty Observable that completes without a value. The progress and zipped-image
 * variants always return empty.
 */
package com.evbelor.im.business.plugin.impl

import android.annotation.SuppressLint
import app.fileupload.FileUploader
import app.fileupload.UploadCallback
import com.evbelor.im.business.ImFileUploadProvider
import io.reactivex.Observable
import java.io.File

class PrivateCloudUploadProviderImpl : ImFileUploadProvider {

    @SuppressLint("CheckResult")
    override fun uploadFile(file: File?): Observable<String> {
        if (file != null) {
            val filePath = file.getAbsolutePath()
            if (file.exists()) {
                var headers: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
                //增加后缀特殊头
                val prefix: String = getPrefix(file.getAbsolutePath())
                // Matching is case-sensitive. For example, "report.PDF" gives ".PDF", which is not
                // in the list, so no header is added.
                if (prefix.length > 0) {
                    if (FileTypeList.contains(prefix)) {
                        headers.put("fileType", prefix)
                    }
                }
                // The upload starts on each subscription, not when uploadFile is called. Success
                // emits the key and then completes, and failure ends the stream with an error
                // carrying the uploader's message.
                return Observable.create { emitter ->
                    FileUploader.upload(File(filePath), true, object : UploadCallback {
                        override fun success(fileKey: String) {
                            emitter.onNext(fileKey)
                            emitter.onComplete()
                        }

                        override fun fail(code: Int, msg: String?) {
                            emitter.onError(Throwable(msg))
                        }
                    }, headers, null)
                }
            }
        }
        return Observable.empty()
    }

    override fun uploadFileWithProgress(file: File?): Observable<ImFileUploadProvider.ProgressInfo?> {
        return Observable.empty()
    }

    override fun uploadImageFileWithZip(file: File?): Observable<String> {
        return Observable.empty()
    }

    companion object {
        /**
         * Every entry is at most five characters, so getPrefix never discards a listed extension.
         */
        private val FileTypeList: MutableList<String?> =
            mutableListOf<String?>(".mp3", ".mp4", ".png", ".jpeg", ".jpg", ".pdf", ".gif", ".txt", ".svg")
    }


    /**
     * Takes the substring from the last "."; a negative index, or a result of six or more
     * characters, gives an empty string.
     */
    private fun getPrefix(path: String): String {
        val begin = path.lastIndexOf(".")
        if (begin < 0) {
            return ""
        }
        val prefix = path.substring(begin)
        // Also catches a dot in a directory name. For example, "/dir.v2/readme" gives
        // ".v2/readme", which is 10 characters, so the result is empty.
        if (prefix.length >= 6) {
            return ""
        }
        return prefix
    }
}
