/*
 * Bridges React Native calls to the IM layer. Outgoing chat messages and read acknowledgements are
 * built from the JS parameter maps and handed to MiveVoState.chatClient. When that client is null,
 * nothing is sent. Read-side calls go through ConsultImClient's local message client: history and
 * unread lists arrive asynchronously as RxJava streams observed on the main thread, and clearing,
 * counting and marking are called directly, with results resolved into small maps or arrays. Only
 * the history query catches exceptions thrown while it is being set up.
 */
package com.evbelor.rnbridge.imkit.module

import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.evbelor.im.business.ConsultImClient
import com.evbelor.im.business.msg.AckMessage
import com.evbelor.im.business.msg.ImMessage
import com.evbelor.im.business.msgbox.MessageBoxManager
import com.evbelor.im.business.plugin.impl.LoginUserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import app.mivevo.FunctionConsumer
import app.mivevo.HistoryMessagesCallback
import app.mivevo.MiveVoState
import app.mivevo.RejectPromiseOnError
import app.mivevo.RejectPromiseOnFailure
import app.mivevo.ResolvePromiseWithList
import app.login.CallbackConsumer
import app.login.MultiCaseConsumer
import app.log.AppLogger
import app.log.AppLogger.LogCategory
import app.im.ImMessageConverter.readLong
import app.im.ImMessageConverter.readString

class RNIMMessageModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * reactnative中的module name
     */
    override fun getName(): String {
        // JS calls these methods under this exact module name.
        return "RNIMMessageModule"
    }

    @ReactMethod
    fun sendMessage(params: ReadableMap, promise: Promise) {
        val message = ImMessage()
        message.msgText = readString(params, "messageContent")
        message.msgType = params.getInt("messageSubType")
        // The status and userType constants are fixed for every outgoing message; the JS side
        // cannot set them.
        message.status = 2
        message.toId = readLong(params, "messageTo")
        message.messageFakeTo = readLong(params, "messageFakeTo")
        message.type = params.getInt("messageType")
        message.msgSendDate = readLong(params, "messageChatTime")
        message.uuid = params.getString("uuid")
        message.userType = 1
        message.personId = readLong(params, "personId")


        var feature = ""
        // feature is taken only when it is a string; a missing key or any other type leaves it as
        // "".
        if (params.hasKey("feature") && params.getType("feature") == ReadableType.String) {
            feature = params.getString("feature")!!
        }
        message.feature = feature
        // msgType 2 reads its URL from largeImageURL into msgImgUrl.
        if (2 == message.msgType) {
            val messageImageUrl = params.getString("largeImageURL")
            if (!TextUtils.isEmpty(messageImageUrl)) {
                var tfsKey: String? = ""
                if (params.hasKey("tfsKey")) {
                    tfsKey = params.getString("tfsKey")
                }
                if (TextUtils.isEmpty(tfsKey) && messageImageUrl != null && messageImageUrl.startsWith(
                        "file:///"
                    )
                ) {
                    message.msgImgUrl = messageImageUrl.replace("file:///", "")
                } else {
                    message.msgImgUrl = messageImageUrl
                }
            }
        }
        // msgType 3 takes its URL from messageContent, so for this type msgText and msgAudioUrl
        // start from the same value.
        if (3 == message.msgType) {
            val messageVoiceUrl = readString(params, "messageContent")
            if (!TextUtils.isEmpty(messageVoiceUrl)) {
                var tfsKey: String? = ""
                if (params.hasKey("tfsKey")) {
                    tfsKey = params.getString("tfsKey")
                }
                if (TextUtils.isEmpty(tfsKey) && messageVoiceUrl != null && messageVoiceUrl.startsWith(
                        "file:///"
                    )
                ) {
                    message.msgAudioUrl = messageVoiceUrl.replace("file:///", "")
                } else {
                    message.msgAudioUrl = messageVoiceUrl
                }
            }
            // recordDuration is read as a long and truncated to Int.
            message.audioLength = readLong(params, "recordDuration").toInt()
        }
        // The promise is settled only here, once the message callback fires. It receives uuid and
        // autoId, with _id as text, and the message is then passed on to MessageBoxManager.
        message.setCallback<ImMessage> { m ->
            val resultMap = Arguments.createMap()
            resultMap.putString("uuid", m.uuid)
            resultMap.putString("autoId", java.lang.String.valueOf(m._id))
            promise.resolve(resultMap)
            MessageBoxManager.sendMessageListener(message)
        }

        val chatClient = MiveVoState.chatClient
        chatClient?.sendMessage(message)
    }

    @ReactMethod
    fun resendMessage(params: ReadableMap) {
        val message = ImMessage()
        // autoId may arrive as a string or a number. For example, "42" and 42.0 both give 42; a
        // missing key or another type gives 0. A non-numeric string makes toLong throw
        // NumberFormatException.
        var autoId = 0L
        if (params.hasKey("autoId")) {
            autoId = when (params.getType("autoId")) {
                ReadableType.String -> {
                    params.getString("autoId")?.toLong() ?: 0L
                }

                ReadableType.Number -> {
                    params.getDouble("autoId").toLong()
                }

                else -> {
                    0
                }
            }
        }
        message._id = autoId
        // Only _id and isReSend are set, so the chat client must identify the stored message by
        // _id; no promise reports the outcome.
        message.isReSend = true

        val chatClient = MiveVoState.chatClient
        chatClient?.sendMessage(message)
    }

    @ReactMethod
    fun sendReadACKWithMessageIds(params: ReadableMap) {
        val userId = LoginUserManager.INSTANCE.getUserId()
        val toId = readLong(params, "messageTo")
        val did = readLong(params, "entranceDoctorId")
        val lastMessageId = readLong(params, "lastMessageId")
        val personId = readLong(params, "personId")
        var readableArray: ReadableArray? = null
        if (params.hasKey("messageIds")) {
            readableArray = params.getArray("messageIds")
        }
        // Sends only with a positive user id and either a positive lastMessageId or a non-empty
        // messageIds array; otherwise the call does nothing. A null userId throws at the !!.
        if (userId!! > 0 && (lastMessageId > 0 || (readableArray != null && readableArray.size() > 0))) {
            val fromId = userId.toString()
            val stringBuilder = StringBuilder()
            if (readableArray != null && readableArray.size() > 0) {
                val length = readableArray.size()
                for (i in 0 until length) {
                    // "#.##" prints whole-number doubles without ".0", so 1234.0 becomes "1234".
                    // Elements that are neither numbers nor strings are skipped.
                    val des = DecimalFormat("#.##")
                    if (readableArray.getType(i) == ReadableType.Number) {
                        stringBuilder.append(des.format(readableArray.getDouble(i)))
                        stringBuilder.append(",")
                    } else if (readableArray.getType(i) == ReadableType.String) {
                        stringBuilder.append(readableArray.getString(i))
                        stringBuilder.append(",")
                    }
                }
            }
            val extraProperties: MutableMap<String, String> = HashMap()
            // pid is attached only for a positive personId.
            if (personId > 0) {
                extraProperties["pid"] = personId.toString()
            }
            AppLogger.log(
                LogCategory.FILE,
                "examplecorp",
                "SendReadACK call: did=$did  toUserId=$toId  personId=$personId  messageIds=$readableArray",
                null
            )
            // The logged-in user id serves as both fromId and userId of the ack.
            var readAckBody = AckMessage.ReadAck.create()
                .fromId(fromId)
                .userId(fromId)
                .did(did.toString())
                .extraProperties(extraProperties)
            // lastMessageId wins over the id list whenever it is positive.
            if (lastMessageId > 0) {
                readAckBody = readAckBody.lastMessageId(lastMessageId.toString())!!
            } else {
                var messageIds = stringBuilder.toString()
                // Trims the trailing comma, for example "5,7," to "5,7". If every element was
                // skipped, the list stays "".
                if (messageIds.contains(",")) {
                    messageIds = messageIds.substring(0, stringBuilder.length - 1)
                }
                readAckBody = readAckBody.messageIds(messageIds)!!
            }
            AppLogger.log(
                LogCategory.FILE,
                "examplecorp",
                "SendReadACK call: readAckBody=$readAckBody",
                null
            )

            val chatClient = MiveVoState.chatClient
            // The ack is addressed to messageTo, not to entranceDoctorId, which only travels
            // inside the body as did.
            chatClient?.sendMessage(
                AckMessage.create()
                    .toUserId(toId.toString())
                    .body(readAckBody)
                    .build()
            )
        }
    }

    @ReactMethod
    fun person_queryHistoryMessages(params: ReadableMap, promise: Promise) {
        AppLogger.log(LogCategory.FILE, "IMMessage", "person_queryHistoryMessages...", null)
        val doctorId = readLong(params, "doctorId")
        val personId = readLong(params, "personId")
        val maxMessageId = readLong(params, "maxMessageId")
        val pageSize = readLong(params, "pageSize")
        AppLogger.log(
            LogCategory.FILE,
            "IMMessage",
            "person_queryHistoryMessages doctorId=$doctorId",
            null
        )
        // Exceptions thrown while the stream is being built reject the promise; later failures go
        // through onError instead.
        try {
            val chatClient = ConsultImClient.get()
            // Results go to HistoryMessagesCallback through the consumer wrapper, and errors go to
            // RejectPromiseOnError.
            val receiver: Any = FunctionConsumer(HistoryMessagesCallback(promise))
            val onError: (Any?) -> Unit = RejectPromiseOnError(promise)
            // pageSize is read as a long and narrowed to Int. maxMessageId bounds the page.
            val observable = chatClient.newLocalMessageClient().loadMesssageImsSort(
                doctorId, maxMessageId, pageSize.toInt(), personId
            ).observeOn(AndroidSchedulers.mainThread())
            // The cast only changes the static type the consumer is viewed through, so subscribe
            // accepts it.
            @Suppress("UNCHECKED_CAST") val onNext = receiver as Consumer<in List<ImMessage?>>
            observable.subscribe(onNext, MultiCaseConsumer(2, onError))
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun queryUnreadMessages(params: ReadableMap, promise: Promise) {
        val doctorId = readLong(params, "doctorId")
        val personId = readLong(params, "personId")
        // Unlike the history query, there is no try/catch here, so a synchronous failure
        // propagates to the bridge instead of rejecting the promise.
        val observable = ConsultImClient.get().newLocalMessageClient()
            .queryUnreadMessages(doctorId, personId)
            .observeOn(AndroidSchedulers.mainThread())
        val receiver: Any = CallbackConsumer(3, ResolvePromiseWithList(promise))
        val onError: (Any?) -> Unit = RejectPromiseOnFailure(promise)
        @Suppress("UNCHECKED_CAST") val onNext = receiver as Consumer<in List<ImMessage?>>
        observable.subscribe(onNext, CallbackConsumer(1, onError))
    }

    @ReactMethod
    fun person_clearUnreadMessageCount(params: ReadableMap, promise: Promise) {
        val doctorId = readLong(params, "doctorId")
        val personId = readLong(params, "personId")
        // The clear call's result is not checked; the promise always resolves {status: true} when
        // the call returns.
        ConsultImClient.get().newLocalMessageClient()
            .clearUnreadMessageCount(doctorId, personId)
        val resultMap = Arguments.createMap()
        resultMap.putBoolean("status", true)
        promise.resolve(resultMap)
    }

    @ReactMethod
    fun person_getUnreadMessageCount(params: ReadableMap, promise: Promise) {
        val doctorId = readLong(params, "doctorId")
        val personId = readLong(params, "personId")
        val unreadCount =
            ConsultImClient.get().newLocalMessageClient().getUnreadMessageCount(doctorId, personId)
        val resultMap = Arguments.createMap()
        // Resolves {count: n} with the local unread count.
        resultMap.putInt("count", unreadCount)
        promise.resolve(resultMap)
    }

    @ReactMethod
    fun updateMaxReadedMessageId(
        params: ReadableMap,
        promise: Promise
    ) {
        val doctorId = readLong(params, "doctorId")
        val contactId = readLong(params, "personId")
        val messageId = readLong(params, "messageId")
        ConsultImClient.get().newLocalMessageClient()
            .updateMaxReadedMessageId(doctorId, contactId, messageId)
        // Resolves a one-element array [true] rather than a map, unlike the other status results.
        val resultMap = Arguments.createArray()
        resultMap.pushBoolean(true)
        promise.resolve(resultMap)
    }
}
