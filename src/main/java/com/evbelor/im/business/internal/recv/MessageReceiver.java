/*
 * Entry point for incoming chat traffic. Each offline record from the server list, or each live
 * XMPP stanza, is wrapped in a MessagePacker and handed to MessageParserManager. The Observable
 * that comes back is subscribed with one shared observer that only prints errors. The no-argument
 * constructor leaves both fields null, so the receive methods depend on the ConsultImClient
 * constructor having been used.
 */
package com.evbelor.im.business.internal.recv;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.recv.parser.MessageParserManager;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessagePackerMessage;
import com.evbelor.im.business.msg.MessagePacker;
import com.evbelor.im.business.msg.OffLineMessageMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.jivesoftware.smack.packet.Stanza;

public class MessageReceiver {

    protected ConsultImClient mConsultImClient;
    protected MessageParserManager mMessageParserManager;

    public MessageReceiver() {
    }

    public MessageReceiver(ConsultImClient consultImClient) {
        mConsultImClient = consultImClient;
        mMessageParserManager = new MessageParserManager(consultImClient);
    }

    /**
     * Shared by every parse: results and completion are ignored, and an error is printed instead
     * of being passed back to the caller, so one failing message does not stop the others.
     */
    Observer<Long> defaultObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Long aLong) {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    };

    public void onReceiveOffLineMessage(List<ChatMessageListD0> chatMessagesForList) {
        // A null or empty list is a no-op.
        if (chatMessagesForList == null || chatMessagesForList.isEmpty()) {
            return;
        }

        for (ChatMessageListD0 chatMessagesD0 : chatMessagesForList) {
            // Null entries are skipped. The other records are parsed and logged one at a time, in
            // list order.
            if (chatMessagesD0 == null) {
                continue;
            }

            MessagePacker messagePacker = new OffLineMessageMessage(chatMessagesD0);
            mMessageParserManager.parser(messagePacker).subscribe(defaultObserver);
            LogUtils.log2File(
                    "MessageReceiver", "onReceiveOffLineMessage:" + chatMessagesD0);
        }

    }

    public void onReceivePacket(Stanza packet) {
        LogUtils.log2File("MessageReceiver", "123456789    onReceivePacket:" + packet);
        // Live stanzas are wrapped as-is with no null check, unlike the offline path.
        MessagePacker messagePacker = new ImMessagePackerMessage(packet);
        mMessageParserManager.parser(messagePacker).subscribe(defaultObserver);
    }

}
