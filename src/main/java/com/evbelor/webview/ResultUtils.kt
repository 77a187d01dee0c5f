/*
 * Builds delimited result strings and converts picked media for the web layer. formatResult wraps
 * a status, a memo and a result in braces joined by semicolons, and getCancelledResult reuses it
 * for the cancelled case. convertMedia maps each LocalMedia to an image, video or audio data
 * object by its top-level MIME type and drops anything else.
 */
package com.evbelor.webview

import com.luck.picture.lib.entity.LocalMedia
import com.evbelor.commonui.enter.params.AudioData
import com.evbelor.commonui.enter.params.ImageData
import com.evbelor.commonui.enter.params.VideoData
import java.util.Stack

object ResultUtils {
    @JvmField
    var resultStack: Stack<Any?>? = null
    @JvmField
    var instance: ResultUtils? = null
    @JvmField
    var lastResult: String? = null
    @JvmField
    var pendingInstance: ResultUtils? = null
    @JvmField
    var flag: Boolean = false
    lateinit var mWebViewConfig: WebViewInitializeConfig

    @JvmStatic
    fun formatResult(resultStatus: Int, memo: String?, result: String?): String {
        val tmpResult = StringBuilder()
        tmpResult.append("resultStatus={")
        tmpResult.append(resultStatus)
        tmpResult.append("};memo={")
        tmpResult.append(memo)
        tmpResult.append("};result={")
        tmpResult.append(result)
        tmpResult.append("}")
        return tmpResult.toString()
    }

    @JvmStatic
    fun getCancelledResult(): String {
        // The pay result "cancelled by the user" (6001). The result part is always empty.
        return formatResult(6001, "用户取消", "")
    }

    @JvmStatic
    fun convertMedia(list: ArrayList<LocalMedia?>?): ArrayList<Any> {
        val arrayList= ArrayList<Any>()
        // A null or empty input returns a new empty list, never null.
        if (list.isNullOrEmpty()) return arrayList
        for (localMedia in list) {
            val mimeType = localMedia!!.mimeType
            // Only the text before the first slash is compared, so image/jpeg and image/png both
            // give ImageData. An unknown prefix such as application leaves goodsComment null, and
            // the item is skipped.
            val substring = mimeType.split('/')[0]
            var goodsComment: Any? = null
            if ("image" == substring) {
                // Images carry availablePath, while video and audio carry realPath and fileName,
                // and only video adds a thumbnail path.
                goodsComment = ImageData(
                    localMedia.availablePath,
                    localMedia.size,
                    localMedia.height,
                    localMedia.width,
                    localMedia.mimeType
                )
            } else if ("video" == substring) {
                goodsComment = VideoData(
                    localMedia.size,
                    localMedia.height,
                    localMedia.width,
                    localMedia.duration,
                    localMedia.realPath,
                    localMedia.fileName,
                    localMedia.mimeType,
                    localMedia.videoThumbnailPath
                )
            } else if ("audio" == substring) {
                goodsComment = AudioData(
                    localMedia.size,
                    localMedia.duration,
                    localMedia.realPath,
                    localMedia.fileName,
                    localMedia.mimeType
                )
            }
            if (goodsComment != null) {
                arrayList.add(goodsComment)
            }
        }
        return arrayList
    }


}
