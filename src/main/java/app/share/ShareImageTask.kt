/*
 * Plays two roles depending on its constructor arguments. As an image loader callback it sets a
 * WeChat share's thumbnail and sends the share. As an Observable source it uploads a file and
 * emits the returned result.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.core.defaultThumbnailResId
import com.alibaba.fastjson.JSONObject
import app.fileupload.FileUploader
import app.fileupload.UploadCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ShareImageTask(
    private val target: Any,
    private val params: Serializable
) : ImageLoader.Callback2, ObservableOnSubscribe<Any> {
    /**
     * Expects target to be a WeChatShare and params a fastjson JSONObject; any other type throws
     * ClassCastException.
     */
    override fun onBitmap(bitmap: Bitmap?) {
        val share = target as WeChatShare
        val shareParams = params as JSONObject
        share.thumbnail = bitmap
        // A null or recycled bitmap is replaced by the default thumbnail decoded from resources.
        if (bitmap == null || bitmap.isRecycled) {
            share.thumbnail = BitmapFactory.decodeResource(share.context.resources,
                defaultThumbnailResId(share.context)
            )
        }
        // Nothing is sent when checkInstalled returns false or no media object can be built.
        if (share.checkInstalled()) {
            val mediaObject = share.buildMediaObject(shareParams)
            if (mediaObject != null) {
                try {
                    // Only weixin and weixinTimeline send; any other type does nothing. The
                    // timeline call passes no description.
                    when (shareParams.getString("type")) {
                        "weixin" -> share.sendToSession(mediaObject, share.text, share.thumbnail, share.description)
                        "weixinTimeline" -> share.sendToTimeline(mediaObject, share.text, share.thumbnail)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // In this role, target must be a String (the file path) and params a Ref.ObjectRef holding
        // the upload headers. The file goes to the private cloud; its key is emitted, then done.
        @Suppress("UNCHECKED_CAST")
        val headers = (params as Ref.ObjectRef<*>).element as LinkedHashMap<String, String>?
        FileUploader.upload(File(target as String), true, object : UploadCallback {
            override fun success(result: String) {
                emitter.onNext(result)
                emitter.onComplete()
            }

            override fun fail(errorCode: Int, errorMessage: String?) {
                // The error code is dropped, so only the message reaches the subscriber.
                emitter.onError(Throwable(errorMessage))
            }
        }, headers, null)
    }
}
