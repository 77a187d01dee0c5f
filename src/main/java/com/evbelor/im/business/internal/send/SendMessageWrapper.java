/*
 * Pairs an outgoing message with the chat client that sent it, which is optional. Send results can
 * then go to that client's listener; when there is no client, ReSendMessageManager falls back to
 * the global listeners.
 */
package com.evbelor.im.business.internal.send;

import androidx.annotation.NonNull;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.msg.Message;

public class SendMessageWrapper {

    @NonNull
    public final Message message;

    public final ConsultChatClient chatClient;

    public SendMessageWrapper(@NonNull Message message) {
        this(message, null);
    }

    public SendMessageWrapper(@NonNull Message message, ConsultChatClient chatClient) {
        // Checked explicitly because @NonNull is only an annotation and is not enforced at
        // runtime.
        if (message == null) {
            throw new NullPointerException("Param message can not be null!");
        }

        this.message = message;
        this.chatClient = chatClient;
    }

    public String type(){
        return message.type();
    }

    @Override
    public String toString() {
        return "SendMessageWrapper{" +
                "message=" + message +
                ", chatClient=" + chatClient +
                '}';
    }
}
