/*
 * Final step of the chain. It sends an ack for the packer and, when the packer allows UI delivery,
 * hands the ImMessage synchronously to each change listener. It also posts an APM receive log and,
 * when the context has a notify manager, raises a message notification. It does not call a next
 * parser.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.notify.MessageNotifyManager;
import com.evbelor.im.business.internal.notify.NotifyMessageChangeManager;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessagePacker;
import com.evbelor.im.business.support.apm.ApmProxy;

import java.util.List;

public class NotificationMessageParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker msgInChain) {
        LogUtils.log2File("MessageParser", "NotificationMessageParser... ");

        //msgInChain 给 IM 回复 ack
        sendAckMessage(msgInChain);

        //msgInChain 的消息推给 UI 层
        preformNewMessage(msgInChain);
        logMessage(msgInChain);
        //msgInChain IM消息弹窗通知
        MessageNotifyManager messageNotifyManager = mParserContext.mMessageNotifyManager;
        if (messageNotifyManager != null) {
            messageNotifyManager.preformMessageNotify(msgInChain.messageIm());
        }
    }

    private void logMessage(MessagePacker msgInChain) {
        ApmProxy.postApmLog("msg_receive", "receive new msg:" + msgInChain.messageIm().msgId);
    }

    private void preformNewMessage(MessagePacker msgInChain) {
        LogUtils.log2File("MessageParser", "NotificationMessageParser preformNewMessage recv msg parser with msg out ---------------"
                + msgInChain);
        ImMessage msgIM = msgInChain.messageIm();
        // When isSendMessageToUi is false, listeners are skipped, but the APM log and notification
        // below still run.
        if (msgIM != null && msgInChain.isSendMessageToUi()) {
            NotifyMessageChangeManager imMessageChangeManager = new NotifyMessageChangeManager();
            List<? extends ImMessageChangeListener> listenerList = imMessageChangeManager.getImMessageChangeListener();
            // Listeners run in list order on the parsing thread, so a slow listener delays the
            // parsing of later packers.
            for (ImMessageChangeListener listener : listenerList) {
                listener.onNotifyNewMessageSync(msgIM);
            }
        }
    }

}
