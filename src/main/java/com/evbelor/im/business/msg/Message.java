/*
 * Abstract base for chat messages. Subclasses supply the type string, and a callback registered
 * through setCallback is fired by notifyCallback with whatever message the caller passes in. A
 * flag marks inbound messages.
 */
package com.evbelor.im.business.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("UnusedReturnValue")
public abstract class Message {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final String VERSION = "0.1";
    public static final String TYPE_IM = "IM";
    public static final String TYPE_ACK = "ACK";

    protected boolean isReceivedMessage = false;
    // transient: Gson copies and serializes messages, and the callback may refer back to this one.
    private transient Callback mCallback;

    public boolean isReceivedMessage() {
        return isReceivedMessage;
    }

    /**
     * 消息类型
     */
    public abstract String type();

    /**
     * Does nothing when no callback is set. The callback field is a raw type, so the argument
     * reaches onSend without a compile-time check, and a mismatched message class fails at runtime
     * inside the callback.
     */
    public <T extends Message> void notifyCallback(T message) {
        if (mCallback != null) {
            mCallback.onSend(message);
        }
    }

    public <T extends Message> void setCallback(Callback<T> callback) {
        mCallback = callback;
    }

    /**
     * Returns the value just assigned, so the call can be used inline in a condition.
     */
    public boolean setReceivedMessage(boolean receivedMessage) {
        return isReceivedMessage = receivedMessage;
    }

    public interface Callback<T extends Message> {
        void onSend(T message);
    }
}
