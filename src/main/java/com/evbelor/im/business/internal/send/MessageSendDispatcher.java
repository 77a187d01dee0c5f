/*
 * Routes a send request by the wrapper's type string: "IM" goes to an ImMessageSender and "ACK" to
 * an AckMessageSender. Each sender is created on first use over the connection fetched from
 * ConsultXmppConnectionManager at construction. For an IM message that is not a resend, the
 * dispatcher also saves the user info parsed from the message and triggers a message notification.
 * Any other type is ignored.
 */
package com.evbelor.im.business.internal.send;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.cache.UserManager;
import com.evbelor.im.business.internal.conn.ConsultXmppConnectionManager;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;
import com.evbelor.im.business.internal.send.parser.FeatureParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;
import com.evbelor.im.core.ImXmppConnection;

public class MessageSendDispatcher implements MessageSender {

    protected MessageSender mImMessageSender;
    protected MessageSender mAckMessageSender;

    private ImXmppConnection mImXmppConnection;

    public MessageSendDispatcher() {
        // Fetched once here; both senders are built with this reference rather than a fresh
        // lookup.
        mImXmppConnection = ConsultXmppConnectionManager.get().getImXmppConnection();
        LogUtils.log2File("MessageSend", "MessageSendDispatcher creat");
    }

    private void sendAckMessage(SendMessageWrapper wrapper) {
        // Created on the first ack and reused for every later one.
        if (mAckMessageSender == null) {
            mAckMessageSender = new AckMessageSender(mImXmppConnection);
        }
        mAckMessageSender.sendMessage(wrapper);
    }

    private void sendImMessage(SendMessageWrapper wrapper) {
        if (mImMessageSender == null) {
            mImMessageSender = new ImMessageSender(mImXmppConnection);
        }
        // The send is queued before the user update and the notification, so those two run on the
        // caller's thread while the send itself runs on the sender's executor.
        mImMessageSender.sendMessage(wrapper);
        updateImUser(wrapper.message);
        if (wrapper.message instanceof ImMessage && !((ImMessage) wrapper.message).isReSend) {          //重发消息不需要发送通知
            ConsultImClient.get().getMessageNotifyManager().preformMessageNotify((ImMessage) wrapper.message);
            LogUtils.log2File("MessageSend", "MessageSendDispatcher sendImMessage preformMessageNotify");
        }
    }

    private void updateImUser(Message message) {
        if (message instanceof ImMessage) {
            ImMessage imMessage = (ImMessage) message;
            if (!imMessage.isReSend) {          //重发消息不需要处理imUser信息
                // FeatureParser derives a UserBasicInfo from the message, and the user manager
                // saves or updates it.
                UserBasicInfo userBasicInfo = new FeatureParser().parser(imMessage);
                UserManager.get().saveOrUpdate(userBasicInfo);
                LogUtils.log2File("MessageSend", "MessageSendDispatcher updateImUser UserBasicInfo:"+String.valueOf(userBasicInfo));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only senders that were actually created get onDestroy.
        if (mImMessageSender != null) {
            mImMessageSender.onDestroy();
        }
        if (mAckMessageSender != null) {
            mAckMessageSender.onDestroy();
        }
    }

    @Override
    public void sendMessage(SendMessageWrapper wrapper) {
        if (wrapper == null)
            return;
        // Unknown type strings fall through with no send and no log; a null type makes the String
        // switch throw NullPointerException.
        switch (wrapper.type()) {
            case "IM":
                sendImMessage(wrapper);
                LogUtils.log2File("MessageSend", "Send IM message:"+String.valueOf(wrapper));
                break;
            case "ACK":
                sendAckMessage(wrapper);
                LogUtils.log2File("MessageSend", "Send Act message:"+String.valueOf(wrapper));
                break;
        }
    }
}
