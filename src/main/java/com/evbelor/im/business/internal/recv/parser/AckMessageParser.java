/*
 * Link in the incoming parser chain that recognises server acknowledgements, meaning messages
 * whose body is exactly "messageack". It updates the stored send state of the outgoing message
 * named by the "sid" property. It also logs the ack and tells every ImMessageChangeListener the
 * outcome. An ack ends the chain here after sendAckMessage; any other message is passed to the
 * next parser.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.internal.acklog.AckLogManger;
import com.evbelor.im.business.internal.notify.NotifyMessageChangeManager;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;

public class AckMessageParser extends MessageParser<MessagePacker> {

    public static final String MESSAGE_TYPE_ACK = "messageack";


    @Override
    public void parser(MessagePacker message) {
        LogUtils.log2File("MessageParser", "AckMessageParser.....");
        Message messageData = message.message();

        // A null message or any other body is not an ack and moves on down the chain.
        if (messageData != null && MESSAGE_TYPE_ACK.equals(messageData.getBody())) {
            LogUtils.log2File("MessageParser", "AckMessageParser meessage type is ack " + " parser end");
            // The status update runs before sendAckMessage, so any status codes it adds (404004)
            // are already on the packer when the ack is sent.
            updateMessageStatus(messageData,message) ;
            sendAckMessage(message);
            return;
        }

        preformNextParser(message);

    }

    //根据ack结果更新消息发送状态并回调给上层
    private void updateMessageStatus(Message messageData,MessagePacker messagePacker) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        IMessageSendFailMappingDao messageSendFailMappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        // If either DAO is unavailable, no status is stored and no listener is called, but the
        // caller still sends the ack.
        if (messageSendDao == null || messageSendFailMappingDao == null){
            return;
        }


        String uuid = (String) JivePropertiesManager.getProperty(messageData, "sid") ;
        // Stays 0 when "mid" is missing, is not a String or is not a number. A value of 0 or below
        // is treated as a failed send further down.
        long messageId = 0;
        try {
            String MessageId1 = (String) JivePropertiesManager.getProperty(messageData, "mid") ;
            messageId = Long.parseLong(MessageId1) ;
        }catch (Exception ex){
            LogUtils.log2File(
                    "MessageParser", "AckMessageParser..... Property中的msgId没拿到，使用data中的msgId，"+ex.toString());
            // The same code 404004 is added for a bad "mid" and for a bad "created", so it can
            // appear twice.
            messagePacker.addAckStatus2List(AckStatus.CODE_404004);
        }

        //拿到消息的创建时间
        long messageDate = 0 ;

        try {
            String str1 = (String) JivePropertiesManager.getProperty(messageData, "created") ;
            messageDate = Long.parseLong(str1) ;
        }catch (Exception ex){
            LogUtils.log2File(
                    "MessageParser", "AckMessageParser..... Property中的gmtCreate没拿到，使用data中的gmtCreate，"+ex.toString());
            messagePacker.addAckStatus2List(AckStatus.CODE_404004);
        }

        // Only chat-type acks change stored state. Acks of other types are still acknowledged but
        // update nothing.
        if (messageData.getType() == Message.Type.chat) {
            LogUtils.log2File(
                    "MessageParser", "AckMessageParser..... msgId=" + messageId);
            // Example: a missing "mid" or "0" marks the uuid as failed. A "mid" of "12345" marks
            // it as sent with that id and date, and removes its send-failure mapping.
            if (messageId <= 0) {
                messageSendDao.processMessageImSendFail(uuid);
            } else {
                messageSendDao.processMessageImSendSuccess(uuid,messageId,messageDate);
                messageSendFailMappingDao.deleteSendFailMappingByUUid(uuid);
            }
            // 记录下消息的ack返回结果
            AckLogManger.sInstance.addAck(uuid, String.valueOf(messageId));

            // A new NotifyMessageChangeManager is created on each call. Listeners get status 1 for
            // success and -1 for failure, together with the same id and date.
            for (ImMessageChangeListener imMessageChangeListener :
                    new NotifyMessageChangeManager().getImMessageChangeListener()) {
                imMessageChangeListener.onNotifyMsgSendStatus(
                        uuid, messageId,
                        messageId <= 0 ? -1 : 1, messageDate);
            }

        }

    }
}
