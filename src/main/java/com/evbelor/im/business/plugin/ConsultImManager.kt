/*
 * Sets up the IM stack in a fixed order. init first registers the config and user bridges and
 * initializes the IM service with log rank 0. It then configures the consult client with user
 * info, file upload, a white list admitting message type 10069 under XMPPTYPE, and a chain of
 * notification filters and parsers. Last, it registers a connection listener that loads offline
 * messages when a connection starts and otherwise only logs. registerSupportMessage adds the same
 * white-list entry as the provider passed in init.
 */
package com.evbelor.im.business.plugin

import android.app.Application
import app.log.AppLogger
import com.evbelor.im.business.ConsultImClient
import com.evbelor.im.business.SupportMessage
import com.evbelor.im.business.SupportMessageMap
import com.evbelor.im.business.imoffline.OffLineMessageManager
import com.evbelor.im.business.notify.DefaultMessageBetween10000And10909Filter
import com.evbelor.im.business.notify.DefaultNotificationBarMessageParser
import com.evbelor.im.business.notify.NotifyMessageContext
import com.evbelor.im.business.notify.NotifyMessageParser
import com.evbelor.im.business.plugin.impl.PrivateCloudUploadProviderImpl
import com.evbelor.im.business.plugin.impl.UserInfoProviderImpl
import com.evbelor.im.business.plugin.impl.XmppConfigBridgeImpl
import com.evbelor.im.business.plugin.impl.XmppUserBridgeImpl
import com.evbelor.im.core.OnXmppListener
import com.evbelor.im.core.XmppClientManager
import com.evbelor.im.core.config.ChatBridgeProvider
import com.evbelor.im.core.conn.ImServiceWrapper
import com.evbelor.im.core.model.InitParam
import com.evbelor.im.core.xmpp.ImLog
import org.jivesoftware.smack.packet.Stanza

object ConsultImManager {

    private fun initImCoreSdk(application: Application) {
        AppLogger.log(AppLogger.LogCategory.ERROR, "ImCore", "ConsultImManager initImCoreSdk()", null)
        ChatBridgeProvider.INSTANCE.register(
            XmppConfigBridgeImpl(),
            XmppUserBridgeImpl()
        )

        val param = InitParam.Builder()
            .setLogRank(0)
            .build()
        ImServiceWrapper.get().init(application, param)
    }

    /** The white-list provider's body: message type 10069 under XMPPTYPE is supported. */
    @JvmStatic
    fun registerSupportMessage(supportMessageMap: SupportMessageMap) {
        supportMessageMap.addSupportMessage(SupportMessage(XMPPTYPE, 10069))
    }

    /**
     * The same userInfoProvider instance is handed to the client and also captured by the parser
     * below, which compares each message's sender with userId() to recognise the user's own
     * messages.
     */
    fun init(appContext: Application) {
        // Initialize ImCore module.
        initImCoreSdk(appContext)


        // Initialize consult module.
        val userInfoProvider = UserInfoProviderImpl()
        ConsultImClient.get().with(appContext)
            .withUserInfoProvider(userInfoProvider)
            .setFileUploadService(PrivateCloudUploadProviderImpl())
            .withWhiteMessageListProvider { supportMessageMap ->
                supportMessageMap.addSupportMessage(SupportMessage(XMPPTYPE, 10069))
            }
            .setNotifyMessageWhiteListProvider { whiteMessages ->
                whiteMessages.add(10069)
            }
            //后台IM通知消息过滤
            .addNotifyMessageFilterParser(DefaultMessageBetween10000And10909Filter())
            .addNotifyMessageContentParser(DefaultNotificationBarMessageParser()).addNotifyMessageContentParser(object : NotifyMessageParser<NotifyMessageContext>() {
                // Steps run in order on the shared notify message. Origin plane 0 suppresses both
                // outputs. Otherwise a positive personId suppresses only the global dialog. Then,
                // if the sender is the current user, the count is set to 0. Example: originPlanes
                // 1, personId 42, sent by another user, still shows a notification, shows no
                // global dialog and keeps its count.
                public override fun parser(context: NotifyMessageContext?) {
                    // Messages with origin plane 0 show neither a notification nor the global dialog
                    if (context?.imMessage?.originPlanes == 0) {
                        context.getOrCreateNotifyMessage().is_show_notify_msg(false)
                        context.getOrCreateNotifyMessage().show_global_message_dialog(false)
                    } else {
                        val personId: Long = context?.imMessage?.personId!!
                        // A personId of 0 or below leaves the global dialog setting as earlier
                        // parsers left it.
                        if (personId > 0) context.getOrCreateNotifyMessage().show_global_message_dialog(false)
                    }
                    //发送消息过滤
                    if (context.imMessage != null && context.imMessage.fromId == userInfoProvider.userId()) context.getOrCreateNotifyMessage().msg_count(0)
                    // Hands the context on after this parser's changes, so whatever runs next sees
                    // the suppressed flags and the zeroed count.
                    preformNextParser(context)
                }
            }).build()


        // Only onStartConnect does work, loading offline messages before it logs. The other
        // callbacks write a log line and nothing else.
        XmppClientManager.registerOnXmppListener(object : OnXmppListener {
            override fun onStartConnect() {
                OffLineMessageManager.getInstance().loadOffLineMessage()
                ImLog.i("registerOnXmppListener", "onStartConnect")
            }

            override fun onConnected() {
                ImLog.i("registerOnXmppListener", "onConnected")
            }

            override fun onConnectFailed() {
                ImLog.i("registerOnXmppListener", "onConnectFailed")
            }

            override fun onReceivePacket(stanza: Stanza) {
                ImLog.i("registerOnXmppListener", "onReceivePacket")
            }

            override fun onDisconnect(code: Int, s: String) {
                ImLog.i("registerOnXmppListener", "onDisconnect$s")
            }
        })
    }


}

/**
 * Top-level and private, so it is visible only in this file. Both white-list registrations above
 * use it together with 10069.
 */
private const val XMPPTYPE = 5
