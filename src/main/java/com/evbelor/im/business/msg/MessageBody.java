/*
 * Pairs a message's integer action code with its data record, and prints both in toString.
 */
package com.evbelor.im.business.msg;

public class MessageBody {
    public int action;
    public MessageDate data;

    @Override
    public String toString() {
        return "MessageBody{" +
                "action=" + action +
                ", data=" + data +
                '}';
    }
}
