/*
 * Abstract base for parsers of incoming MessagePacker content, adding helpers for acknowledging a
 * received message and tracking the highest message id seen. onAttachParserContext must run before
 * any helper, because getAppContext, getUserId and sendAckMessage all reach clients through the
 * shared mParserContext. sendAckMessage reads the ImMessage, body and feature map from the packer,
 * then sends a consume ack through the chat client. updateMaxMessageId persists a running maximum
 * through SharedPreferenceUtil.
 */
package com.evbelor.im.business;

import android.content.Context;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.internal.utils.SharedPreferenceUtil;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.AckMessage;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessageBody;
import com.evbelor.im.business.msg.MessagePacker;

import java.util.AbstractMap;

/**
 * 消息解析器
 * 解析消息后，可通过 {@link #sendAckMessage(MessagePacker)} 向服务端发送消息确认回复
 */
public abstract class MessageParser<T extends MessagePacker> extends Parser<T> {

    private String TAG = MessageParser.class.getName();

    /**
     * Shared client holder supplied by onAttachParserContext; it stays null until then, so calling
     * a helper before attaching would fail.
     */
    protected MessageParserContext mParserContext;

    @Override
    public abstract void parser(T content);

    /**
     * Reads a Number with longValue, so 12.7 gives 12, or else parses the trimmed string, so " 42
     * " gives 42; null and anything that fails to parse, such as "abc", give 0.
     */
    private long parserLong(Object o) {
        long uid = 0;
        if (o == null) {
            return 0;
        }
        try {
            if (Number.class.isInstance(o)) {
                uid =  ((Number) o).longValue();
            } else{
                uid =  Long.valueOf(o.toString().trim());
            }

        } catch (Exception e) {
            // 无法解析时返回 0
        }
        return uid;
    }

    public Context getAppContext() {
        return mParserContext.mConsultImClient.getAppContext();
    }

    /**
     * Falls back to 0 when the IM client has no UserInfoProvider, so the ack's uid can be "0".
     */
    public long getUserId() {

        UserInfoProvider provider = mParserContext.mConsultImClient.getUserInfoProvider();
        LogUtils.log2File(TAG, "getUserId UserInfoProvider:" + provider);

        return provider == null ? 0 : provider.userId();
    }

    public void onAttachParserContext(MessageParserContext parserContext) {
        mParserContext = parserContext;
    }

    /**
     * 向消息发送方回复确认消息（带 uid、mid、pid）
     */
    public void sendAckMessage(MessagePacker messagePacker) {
        ImMessage imMessage = messagePacker.messageIm();
        // No ack is sent without an ImMessage or for a leave message.
        if(imMessage==null){
            return;
        }
        if(imMessage.isLeaveMessage()){
             return;
        }
        // The status string is only logged; it is not placed in the ack.
        String statusCode = AckStatus.ackStatus2String(messagePacker.getAckStatusList());
        LogUtils.log2File(TAG,"sendAckMessage statusCode:"+ statusCode);
        MessageBody messageBody = messagePacker.optMessageBody();
        AbstractMap featureMap = messagePacker.featureMap();
        long pid = 0;
        // pid stays 0 unless the feature map carries a "pid" that parses to a positive long, so
        // "-3" or "x" leave it at 0.
        if(featureMap!=null && featureMap.containsKey("pid")){
            Object pidObj = featureMap.get("pid");
            long _pid = parserLong(pidObj);
            if(_pid>0){
                pid = _pid;
            }
        }
        // The ack needs the body data, because its recipient is data.fromId and its "mid" is
        // data.id.
        if (messageBody != null && messageBody.data != null) {
            LogUtils.log2File(TAG,"sendMessage... messageBody.toString:"+ messageBody.toString());
            mParserContext.mConsultChatClient.sendMessage(AckMessage.create().toUserId(String.valueOf(messageBody.data.fromId))
                    .body(AckMessage.ConsumeACK.create()
                            .withExtraProperties("uid", String.valueOf(getUserId()))
                            .withExtraProperties("mid",String.valueOf(messageBody.data.id))
                            .withExtraProperties("pid",String.valueOf(pid), "0")).build());
        }
    }

    /**
     * Keeps the stored id as a running maximum: stored 100 with msgId 90 leaves 100, while msgId
     * 120 stores 120.
     */
    public void updateMaxMessageId(long msgId) {

        long currentMaxMessageId = SharedPreferenceUtil.getMaxMessageImMsgId(getAppContext());
        LogUtils.log2File(TAG,"updateMaxMessageId msgId:" + msgId + "  currentMaxMessageId:" + currentMaxMessageId);

        if(currentMaxMessageId < msgId){
            //记录最新一条消息的 messageId
            SharedPreferenceUtil.setMaxMessageImMsgId(getAppContext(), msgId);
        }
    }


}
