/*
 * Turns IM client callbacks into JSON strings carried by local broadcasts restricted to the app's
 * package. Send-status results go out under the ack action in extra im_ack_msg, and new messages
 * under the message action in extra im_msg. The listener keeps no state of its own and reads
 * context and the action names from the object's fields on every call. Connect, disconnect and
 * service callbacks do nothing.
 */
package app.mivevo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evbelor.im.business.ConsultChatClient
import com.evbelor.im.business.ImMessageChangeListener
import com.evbelor.im.business.msg.ImMessage
import org.json.JSONObject
import java.util.Objects

/**
 * Process-wide bridge that turns IM client callbacks into local broadcasts. context and the
 * broadcast names must be assigned before any callback fires, or the lateinit access throws.
 */
object MiveVoState {
    lateinit var context: Context
    lateinit var chatClient: ConsultChatClient
    var logTag: String? = null
    lateinit var RECEIVE_NATIVE_MESSAGE_BROADCAST_NAME: String
    lateinit var RECEIVE_NATIVE_ACK_BROADCAST_NAME: String
    lateinit var RECEIVE_NATIVE_XMPP_CONNECTION_STATUS_CHANGE: String

    val listener: ImMessageChangeListener =
        object : ImMessageChangeListener {
            override fun onConnect() {}

            override fun onDisconnect(reasonCode: Int, reasonMessage: String?) {}

            override fun onNotifyMsgSendStatus(
                uuid: String?,
                msgId: Long,
                status: Int,
                timestamp: Long
            ) {
                val msgInfo = JSONObject()
                msgInfo.put("uuid", uuid)
                msgInfo.put("realMsgId", msgId)
                msgInfo.put("status", status)
                msgInfo.put("date", timestamp)
                // uuid and status are written a second time under these long keys, so receivers
                // reading either key set get the same values.
                msgInfo.put("IM_NOTIFICATION_SENT_MESSAGE_RESULT_UUID_KEY", uuid)
                msgInfo.put("IM_NOTIFICATION_SENT_MESSAGE_RESULT_STATUS_KEY", status)

                val intent = Intent(RECEIVE_NATIVE_ACK_BROADCAST_NAME)
                // setPackage limits the intent to receivers in this app's package.
                intent.setPackage(context.packageName)
                intent.putExtra("im_ack_msg", msgInfo.toString())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            override fun onNotifyNewMessageSync(message: ImMessage?) {
                Objects.toString(message)
                val intent = Intent(RECEIVE_NATIVE_MESSAGE_BROADCAST_NAME)
                intent.setPackage(context.packageName)
                // When message is null, msgInfo stays null and the extra at the end becomes the
                // text "null" instead of a JSON object.
                var msgInfo: JSONObject? = null
                if (message != null) {
                    msgInfo = JSONObject()
                    msgInfo.put("action", 1)
                    // A null local id becomes 0.0; ids, times and durations are all stored as
                    // doubles.
                    msgInfo.put("autoID", if (message.get_id() != null) message.get_id().toDouble() else 0.0)
                    msgInfo.put("feature", message.feature)
                    msgInfo.put("flag", 1)
                    msgInfo.put("isOfflineMessage", 0)
                    msgInfo.put("isReadVoice", 1)
                    msgInfo.put("isShowLoadingView", 0)
                    msgInfo.put("messageChatTime", message.msgSendDate.toDouble())
                    msgInfo.put("messageContent", message.msgText)
                    msgInfo.put("messageFrom", message.fromId.toDouble())
                    msgInfo.put("messageId", "${message.msgId}")
                    msgInfo.put(
                        "messageSendStatus",
                        if (message.status == 2) 0 else message.status,
                    )
                    msgInfo.put("messageSubType", message.msgType)
                    msgInfo.put("messageTo", message.toId.toDouble())
                    msgInfo.put("messageType", message.type)
                    msgInfo.put("recordDuration", message.audioLength.toDouble())
                    msgInfo.put("avatar", message.userIconUrl)
                    msgInfo.put("uuid", message.uuid)
                    // Without msgImgUrl the message text is used as the image source, and a null
                    // result becomes an empty string.
                    var imgUrl = if (TextUtils.isEmpty(message.msgImgUrl)) message.msgText else message.msgImgUrl
                    if (imgUrl == null) imgUrl = ""
                    var thumbnailUrl = ""
                    // Any message without msgImgUrl therefore gets a thumbnailURL derived from its
                    // text.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        thumbnailUrl = when {
                            imgUrl.startsWith("tfs://") -> imgUrl.replace("tfs://", "")
                            imgUrl.startsWith("file://") -> imgUrl
                            imgUrl.startsWith("/") -> "file://$imgUrl"
                            else -> imgUrl
                        }
                    }
                    msgInfo.put("thumbnailURL", thumbnailUrl)
                    // When msgType is 3, messageContent is overwritten with msgAudioUrl; otherwise
                    // images reuse the thumbnail as largeImageURL.
                    if (message.msgType == 3) {
                        msgInfo.put("messageContent", message.msgAudioUrl)
                    } else if (message.isImage) {
                        msgInfo.put("largeImageURL", thumbnailUrl)
                    }
                }
                intent.putExtra("im_msg", msgInfo.toString())
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }

            override fun onServiceConnected() {}
        }
}
