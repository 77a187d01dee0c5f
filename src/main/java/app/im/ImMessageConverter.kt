/*
 * Converts IM messages into React Native bridge maps and reads loosely typed values out of RN
 * maps. resolveMessages turns each incoming message into one or more bridge maps through
 * toReactMap and resolves the promise with the resulting array; messages of type 10051 or 10052
 * carry JSON text and are split into a text entry followed by one image entry per URL. toReactMap
 * fills several fixed flags and derives thumbnailURL from the image URL or the text. readLong and
 * readString coerce number or string entries, falling back to 0L or null.
 */
package app.im

import android.text.TextUtils
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.evbelor.im.business.msg.ImMessage
import org.json.JSONException
import org.json.JSONObject

object ImMessageConverter {
    @JvmStatic
    fun toReactMap(msg: ImMessage): WritableNativeMap {
        val map = WritableNativeMap()
        // The action, flag, isOfflineMessage, isReadVoice and isShowLoadingView values are the
        // same for every message.
        map.putInt("action", 1)
        // A null _id is sent as 0.0. Ids, times and user ids travel as Double, so values above
        // 2^53 lose precision.
        val id = msg._id
        if (id != null) {
            map.putDouble("autoID", id.toLong().toDouble())
        } else {
            map.putDouble("autoID", 0.0)
        }
        map.putString("feature", msg.feature)
        map.putInt("flag", 1)
        map.putInt("isOfflineMessage", 0)
        map.putInt("isReadVoice", 1)
        map.putInt("isShowLoadingView", 0)
        map.putDouble("messageChatTime", msg.getMsgSendDate().toDouble())
        map.putString("messageContent", msg.getMsgText())
        map.putDouble("messageFrom", msg.getFromId().toDouble())
        map.putString("messageId", "" + msg.getMsgId())
        //消息状态 2 以 0 传给 RN
        map.putInt("messageSendStatus", if (msg.getStatus() == 2) 0 else msg.getStatus())
        map.putInt("messageSubType", msg.getMsgType())
        map.putDouble("messageTo", msg.getToId().toDouble())
        map.putInt("messageType", msg.getType())
        map.putDouble("recordDuration", msg.getAudioLength().toDouble())
        //消息发送对象头像
        map.putString("avatar", msg.getUserIconUrl())
        map.putString("uuid", msg.getUuid())
        // The image URL is used when present, otherwise the message text, so a plain text message
        // "hi" also gets thumbnailURL "hi".
        var thumbnailURL: String? = if (TextUtils.isEmpty(msg.getMsgImgUrl())) {
            msg.getMsgText()
        } else {
            msg.getMsgImgUrl()
        }
        // The literal string "null" is treated like a missing value.
        if (thumbnailURL == null || "null" == thumbnailURL) {
            thumbnailURL = ""
        }
        if (!TextUtils.isEmpty(thumbnailURL)) {
            if (thumbnailURL.startsWith("tfs://", false)) {
                thumbnailURL = thumbnailURL.replace("tfs://", "")
            } else if (!thumbnailURL.startsWith(
                    "file://",
                    false
                ) && thumbnailURL.startsWith("/", false)
            ) {
                thumbnailURL = "file://$thumbnailURL"
            }
        }
        map.putString("thumbnailURL", thumbnailURL)
        // Type 3 is checked first, so a type 3 message puts its audio URL into messageContent and
        // never gets largeImageURL, even if isImage() is true.
        if (msg.getMsgType() == 3) {
            map.putString("messageContent", msg.msgAudioUrl)
        } else if (msg.isImage()) {
            map.putString("largeImageURL", thumbnailURL)
        }
        return map
    }

    /**
     * 将含多张图片的消息拆分为一张图片对应一条消息对象
     *
     * @param promise 用于返回渲染消息集合
     */
    @JvmStatic
    fun resolveMessages(msgList: List<ImMessage>?, promise: Promise) {
        // A null or empty list resolves with an empty array.
        val messages: WritableArray = WritableNativeArray()
        if (msgList != null && !msgList.isEmpty()) {
            for (bean in msgList) {
                val newBean = ImMessage.copy(bean)
                // An image message with an empty msgImgUrl takes its URL from msgText.
                if (newBean.isImage()) {
                    newBean.msgImgUrl =
                        if (TextUtils.isEmpty(newBean.msgImgUrl)) newBean.msgText else newBean.msgImgUrl
                }
                //消息内容为含 messageText 和 imgUrls 的 JSON
                if (10051 == newBean.msgType || 10052 == newBean.msgType) {
                    try {
                        // If msgText cannot be parsed as JSON, the catch block below pushes the
                        // message unchanged.
                        val contentJson = JSONObject(newBean.msgText)
                        // The text entry keeps only messageText with no image and is pushed before
                        // its images, so the images follow it in order.
                        newBean.msgText = contentJson.optString("messageText", "")
                        newBean.msgImgUrl = ""
                        messages.pushMap(toReactMap(newBean))
                        val imgArray =
                            contentJson.optJSONArray("imgUrls")
                        if (imgArray != null && imgArray.length() > 0) {
                            for (i in 0 until imgArray.length()) {
                                val newMessage = ImMessage.copy(newBean)
                                newMessage.msgText = ""
                                // Each URL becomes a type 2 image message with the text cleared,
                                // pushed in the array's order.
                                newMessage.msgType = 2
                                newMessage.msgImgUrl = imgArray.getString(i)
                                newMessage.msgId = newBean.msgId + i + 1
                                messages.pushMap(toReactMap(newMessage))
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        messages.pushMap(toReactMap(newBean))
                    }
                } else {
                    messages.pushMap(toReactMap(newBean))
                }
            }
        }
        // The promise is always resolved and never rejected.
        promise.resolve(messages)
    }

    @JvmStatic
    fun readLong(readableMap: ReadableMap, key: String): Long {
        // A missing key falls through to 0L.
        val value = readableMap.hasKey(key)

        if (value) {
            when (readableMap.getType(key)) {
                ReadableType.Number -> {
                    // Numbers arrive as doubles and are truncated toward zero, so 12.9 gives 12.
                    return readableMap.getDouble(key).toLong()
                }
                ReadableType.String -> {
                    readableMap.getString(key)?.let {
                        // A non-numeric string makes toLong() throw NumberFormatException, which
                        // is not caught here.
                        return it.toLong()
                    }
                }
                // These types are not converted and fall through to the 0L default.
                ReadableType.Boolean, ReadableType.Null, ReadableType.Array, ReadableType.Map -> {}
            }
        }

        return 0L
    }


    @JvmStatic
    fun readString(readableMap: ReadableMap, key: String): String? {
        val value = readableMap.hasKey(key)

        if (value) {
            when (readableMap.getType(key)) {
                ReadableType.Number -> {
                    // Numbers come back as Double text, so 5 becomes "5.0".
                    return readableMap.getDouble(key).toString()
                }
                ReadableType.String -> {
                    return readableMap.getString(key)
                }
                ReadableType.Boolean, ReadableType.Null, ReadableType.Array, ReadableType.Map -> {}

            }
        }

        // A missing key, or any type other than a number or string, yields null.
        return null
    }
}
