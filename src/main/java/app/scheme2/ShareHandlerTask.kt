/*
 * Turns a scheme URI into a WeChat share. The URI path selects a chat share or a timeline share,
 * and the "params" query parameter holds a JSON object whose fields fill a WeChatShare. Before
 * parsing, each branch stores a result callback in the static WXEntryActivity.callback, so parse
 * errors and WeChat's later response both reach task.resultCallback. The chat branch ends by
 * handing the share to ShareImageTask once it has found a thumbnail source. The timeline branch
 * picks a thumbnail itself and then sends directly through sendToTimeline.
 */
package app.scheme2

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.config.ConfigManager
import app.core.defaultThumbnailResId
import app.scheme.ImageDataDecoder
import app.callback.SchemeCallback
import app.share.ImageLoader
import app.share.ShareImageHandler
import app.share.ShareImageTask
import app.share.WeChatShare
import app.video.player.PlayerCallbackAdapter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.evbelor.basic.model.SchemeTask
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import java.io.IOException

class ShareHandlerTask(
    private val task: SchemeTask,
    private val context: Context
) {
    /**
     * Maps WeChat outcomes onto the scheme result: success reports code 0, an empty message and
     * {"result": result}, and failure reports code 1 with the message and no data. The code
     * argument is ignored, and nothing happens if the task has no resultCallback.
     */
    class WechatResultCallback(private val task: SchemeTask) : SchemeCallback {
        override fun onSuccess(result: String, code: String?) {
            val jsonObject = org.json.JSONObject()
            jsonObject.put("result", result)
            task.resultCallback?.onResult(0, "", jsonObject)
        }

        override fun onError(message: String) {
            task.resultCallback?.onResult(1, message, null)
        }
    }

    /**
     * Same mapping as WechatResultCallback, installed for timeline shares.
     */
    class TimelineResultCallback(private val task: SchemeTask) : SchemeCallback {
        override fun onSuccess(result: String, code: String?) {
            val jsonObject = org.json.JSONObject()
            jsonObject.put("result", result)
            task.resultCallback?.onResult(0, "", jsonObject)
        }

        override fun onError(message: String) {
            task.resultCallback?.onResult(1, message, null)
        }
    }

    fun run(): Unit {
        // Paths other than these two do nothing and report no result to the task.
        when (task.uri.path) {
            "/weixin/wechat" -> {
                // When params is missing, let skips the whole branch, so no callback is installed
                // and no error is reported.
                val params: String? = task.uri.getQueryParameter("params").apply {
                    LogUtils.d(this)
                }
                params?.let {
                    val share = WeChatShare.init(context)
                    // This is set before parsing because the catch blocks report through
                    // WXEntryActivity.callback; it is a single static slot, so overlapping shares
                    // report to whichever task set it last.
                    WXEntryActivity.callback = WechatResultCallback(task)
                    try {
                        val parseObject = JSON.parseObject(it)
                        share.text = parseObject.getString("title")
                        if (parseObject.getString("text") != null) {
                            share.description = parseObject.getString("text")
                        }
                        if (parseObject.getString("contentType") != null) {
                            // The raw contentType becomes mediaType first; any value other than
                            // link, image, miniProgram or video is kept as given and sets no extra
                            // fields.
                            share.mediaType = parseObject.getString("contentType")
                            // For link, linkUrl fills both webpageUrl and linkUrl; without linkUrl
                            // neither is set.
                            if (share.mediaType == "link") {
                                share.mediaType = "link"
                                if (parseObject.getString("linkUrl") != null) {
                                    share.webpageUrl = parseObject.getString("linkUrl")
                                    share.linkUrl = parseObject.getString("linkUrl")
                                }
                            } else if (share.mediaType == "image") {
                                share.mediaType = "image"
                                // imageUrl wins over imageData, and both go through the same
                                // decoder. A JSONException or IOException reports an error but
                                // parsing continues.
                                if (!StringUtils.isEmpty(parseObject.getString("imageUrl"))) {
                                    val decode = parseObject.getString("imageUrl")
                                    try {
                                        share.image = ImageDataDecoder.decode(decode)
                                    } catch (e: JSONException) {
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    } catch (e2: IOException) {
                                        e2.printStackTrace()
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    }
                                } else if (!StringUtils.isEmpty(parseObject.getString("imageData"))) {
                                    val decode2 = parseObject.getString("imageData")
                                    try {
                                        share.image = ImageDataDecoder.decode(decode2)
                                    } catch (e3: JSONException) {
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    } catch (e4: IOException) {
                                        e4.printStackTrace()
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    }
                                }

                            } else if (share.mediaType == "miniProgram") {
                                // A userName in the payload overrides the configured
                                // miniProgramUserName.
                                if (parseObject.getString("userName") != null) {
                                    share.miniProgramId = parseObject.getString("userName")
                                } else {
                                    share.miniProgramId = ConfigManager.getConfig("miniProgramUserName")
                                }
                                share.mediaType = "miniProgram"
                            } else if (share.mediaType == "video") {
                                // Video shares reuse linkUrl as the video address.
                                share.videoUrl = parseObject.getString("linkUrl")
                                share.mediaType = "video"
                            }
                        } else if (parseObject.getString("linkUrl") != null) {
                            share.linkUrl = parseObject.getString("linkUrl")
                            share.mediaType = "webpage"
                        }
                        val url_thumbData = parseObject.getString("thumbData")
                        val url_imageData = parseObject.getString("imageData")
                        val url_imageUrl = parseObject.getString("imageUrl")

                        // 缩略图依次取 thumbData、imageData、imageUrl 中第一个非空值
                        val thumbUrl = url_thumbData.takeIf { !TextUtils.isEmpty(it) }
                            ?: url_imageData.takeIf { !TextUtils.isEmpty(it) }
                            ?: url_imageUrl.takeIf { !TextUtils.isEmpty(it) }
                        // Empty strings are skipped like null. For example, thumbData "",
                        // imageData absent and imageUrl "a.png" picks "a.png". The image decode
                        // above prefers imageUrl over imageData, while the thumbnail prefers
                        // imageData.
                        if (thumbUrl != null) {
                            ImageLoader.load(
                                thumbUrl,
                                share.context,
                                ShareImageTask(share, parseObject)
                            )
                        } else {
                            // With no thumbnail source, ShareImageTask gets a null bitmap directly
                            // instead of one delivered by ImageLoader.
                            ShareImageTask(share, parseObject).onBitmap(null)
                        }
                    } catch (e5: JSONException) {
                        e5.printStackTrace()
                        WXEntryActivity.callback.onError("params is invalid,please check it! ")
                    }
                }
            }
            "/weixin/timeline" -> {
                val params : String? = task.uri.getQueryParameter("params").apply {
                    LogUtils.d(this)
                }
                params?.let {
                    val shareObj = WeChatShare.init(context)
                    // Installed before parsing for the same reason as in the chat branch.
                    WXEntryActivity.callback = TimelineResultCallback(task)
                    try {
                        val parseObject  = JSON.parseObject(it)
                        shareObj.text = parseObject.getString("title")
                        if (parseObject.getString("text") != null) {
                            shareObj.description = parseObject.getString("text")
                        }
                        if (parseObject.getString("contentType") != null) {
                            shareObj.mediaType = parseObject.getString("contentType")
                            if (shareObj.mediaType == "link") {
                                shareObj.mediaType = "link"
                                if (parseObject.getString("linkUrl") != null) {
                                    shareObj.webpageUrl = parseObject.getString("linkUrl")
                                    shareObj.linkUrl = parseObject.getString("linkUrl")
                                }
                            } else if (shareObj.mediaType == "image") {
                                shareObj.mediaType = "image"
                                // Unlike the chat branch, this tests only for null. An empty
                                // imageUrl still goes to the decoder and blocks the imageData
                                // fallback, and an IOException is printed but not reported to the
                                // callback.
                                if (parseObject.getString("imageUrl") != null) {
                                    val decode = parseObject.getString("imageUrl")
                                    try {
                                        shareObj.image = ImageDataDecoder.decode(decode)
                                    } catch (e: JSONException) {
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    } catch (e2: IOException) {
                                        e2.printStackTrace()
                                    }
                                } else if (parseObject.getString("imageData") != null) {
                                    val decode2 = parseObject.getString("imageData")
                                    try {
                                        shareObj.image = ImageDataDecoder.decode(decode2)
                                    } catch (e3: JSONException) {
                                        WXEntryActivity.callback.onError("image is invalid,please check it! ")
                                    } catch (e4: IOException) {
                                        e4.printStackTrace()
                                    }
                                }
                            } else if (shareObj.mediaType == "miniProgram") {
                                // Timeline mini-program shares always take the configured id;
                                // userName in the payload is not read.
                                shareObj.miniProgramId = ConfigManager.getConfig("miniProgramUserName")
                                shareObj.mediaType = "miniProgram"
                            } else if (shareObj.mediaType == "video") {
                                shareObj.videoUrl = parseObject.getString("linkUrl")
                                shareObj.mediaType = "video"
                            }
                        } else if (parseObject.getString("linkUrl") != null) {
                            shareObj.linkUrl = parseObject.getString("linkUrl")
                            shareObj.mediaType = "webpage"
                        }
                        // Thumbnail choice: thumbData through ShareImageHandler, else imageUrl
                        // through PlayerCallbackAdapter but only for miniProgram, else the bundled
                        // default image when the thumbnail is null or recycled. imageData is never
                        // used as a thumbnail here.
                        if (parseObject.getString("thumbData") != null) {
                            ImageLoader.load(
                                parseObject.getString("thumbData"),
                                shareObj.context,
                                ShareImageHandler(shareObj)
                            )
                        } else if (parseObject.getString("imageUrl") != null && shareObj.mediaType == "miniProgram") {
                            ImageLoader.load(
                                parseObject.getString("imageUrl"),
                                shareObj.context,
                                PlayerCallbackAdapter(shareObj)
                            )
                        } else if (shareObj.thumbnail == null || shareObj.thumbnail!!.isRecycled) {
                            shareObj.thumbnail = BitmapFactory.decodeResource(shareObj.context.resources, defaultThumbnailResId(shareObj.context))
                        }
                    } catch (e5: JSONException) {
                        e5.printStackTrace()
                        WXEntryActivity.callback.onError("params is invalid,please check it! ")
                        // Leaves only the let block and skips the send below; the error has
                        // already been reported.
                        return@let
                    }
                    // This runs only when parsing above succeeded. The payload is parsed again
                    // outside the try.
                    if (shareObj.checkInstalled()) {
                        val mediaObject = shareObj.buildMediaObject(JSON.parseObject(it))

                        // When the media object is null or checkInstalled returns false, nothing
                        // is sent and no callback is called here.
                        if (mediaObject != null) {
                            // text and thumbnail are read at this moment, so the thumbnail is
                            // whatever the steps above have set by now.
                            shareObj.sendToTimeline(
                                mediaObject,
                                shareObj.text,
                                shareObj.thumbnail
                            )
                        }
                    }
                }

            }
        }
    }
}
