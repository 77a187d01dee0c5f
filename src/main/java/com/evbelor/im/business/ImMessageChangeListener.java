/*
 * Extends the connection-state callbacks with send-status and new-message callbacks for a chat.
 * Default supplies an implementation whose every method does nothing.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.msg.ImMessage;

/**
 * 消息变化的回调
 */
public interface ImMessageChangeListener extends ImXmppStateChangeListener {

    /**
     * Usable where a listener is required but no reaction is wanted; every callback is an empty
     * body.
     */
    public static final ImMessageChangeListener Default = new ImMessageChangeListener() {
        @Override
        public void onNotifyMsgSendStatus(String uuid, long realMsgId, int sendStatus, long msgCreateTime) {
        }

        @Override
        public void onNotifyNewMessageSync(ImMessage imMessage) {
        }

        @Override
        public void onConnect() {

        }

        @Override
        public void onDisconnect(int result, String msg) {

        }

        @Override
        public void onServiceConnected() {

        }

    };

    /**
     * @param uuid 原始消息id
     * @param realMsgId 服务端返回的消息id
     * @param sendStatus 发送状态
     * @param msgCreateTime 该消息的创建时间
     */
    void onNotifyMsgSendStatus(String uuid, long realMsgId, int sendStatus, long msgCreateTime);


    /**
     * @param imMessage
     */
    void onNotifyNewMessageSync(ImMessage imMessage);

}
