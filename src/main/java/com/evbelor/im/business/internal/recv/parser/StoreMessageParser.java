/*
 * Persists each received message and lets the chain continue only when storing succeeds or is not
 * required. parser calls saveMessage when the packet asks for saving. saveMessage skips offline
 * copies of the user's own messages still being sent, then maps ImMessage to a MessageSend row and
 * inserts it through the DAO. After a successful or skipped save, messages with personId <= 0
 * advance the max message id before the next parser runs. A failed insert also advances it, but
 * records ack CODE_404010 and stops the chain.
 */
package com.evbelor.im.business.internal.recv.parser;

import android.text.TextUtils;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.internal.mapper.ObjectMapper;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessagePacker;

import java.util.List;

public class StoreMessageParser extends MessageParser<MessagePacker> {

    /**
     * Field-by-field mapping of the received message into the stored entity type.
     */
    private MessageSend covert(ImMessage messageIm) {
        return ObjectMapper.objectToObjectFormat(messageIm, MessageSend.class);
    }

    // 是否当前登录用户自己发的消息
    private boolean isFromMyMsg(ImMessage imMessage,MessagePacker messagePacker){
        long teacherUid = ConsultImClient.get().getUserInfoProvider().userId();
        // A message counts as the user's own when the sender id equals the logged-in user id and a
        // uuid is present.
        boolean isFromMyMsg = (teacherUid == imMessage.getFromId() && !TextUtils.isEmpty(imMessage.getUuid()))? true:false;
        LogUtils.log2File("MessageParser", "StoreMessageParser is From My  msg with uid="+teacherUid+",fromId=" +imMessage.getFromId() +",uuid="+imMessage.getUuid()+",isFromMyMsg="+isFromMyMsg);
        return isFromMyMsg;
    }

    // 是否离线消息
    private boolean isOffLineMessage(MessagePacker messagePacker){
        // msgFromType 1 marks messages delivered as offline ones.
        return 1 == messagePacker.msgFromType();
    }

    // 当前消息是否正在发送中
    private boolean isSendingMsg(ImMessage imMessage,MessagePacker messagePacker){
        final IMessageSendFailMappingDao mMessageSendFailMappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        if(mMessageSendFailMappingDao == null){
            return false;
        }
        // Any fail-mapping row for this uuid counts as still sending.
        List ms = mMessageSendFailMappingDao.getMessageSendFailMappingByUUID(imMessage.getUuid());
        boolean isSendingMsg = (ms != null && !ms.isEmpty())?true:false;
        LogUtils.log2File("MessageParser", "StoreMessageParser isSendingMsg find data from db with size="+(ms == null ? 0 : ms.size())+",isSendingMsg="+isSendingMsg);
        return isSendingMsg;
    }

    private boolean saveMessage(final ImMessage imMessage,MessagePacker messagePacker) {

        // A previousMsgId of 0 is stored as 1.
        if (imMessage.previousMsgId == 0) {
            imMessage.previousMsgId = 1;
        }

        LogUtils.log2File("MessageParser", "StoreMessageParser save msg with MessagePacker="+messagePacker);
        // 判断是离线消息并且是来自自己发的离线消息并且是正在发送中的消息那么过滤掉
        if(isOffLineMessage(messagePacker) && isFromMyMsg(imMessage,messagePacker) && isSendingMsg(imMessage,messagePacker) ){
            LogUtils.log2File("MessageParser", "StoreMessageParser recv sending msg="+imMessage.getUuid());
            // Returning false means the packet is neither stored nor passed on.
            return false;
        }

        final IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) {
            return false;
        }

        boolean flag = messageSendDao.addMessageIm(covert(imMessage));
        LogUtils.log2File("MessageParser", "StoreMessageParser saveMessage successed="+flag);
        if (!flag) {
            // Insert failed: flag the ack status and still move the max id forward, then stop the
            // chain.
            messagePacker.addAckStatus2List(AckStatus.CODE_404010);

            if (imMessage.personId <= 0) {
                updateMaxMessageId(imMessage.msgId);
            }
        }
        return flag;
    }

    @Override
    public void parser(MessagePacker messagePacker) {
        ImMessage imMessage = messagePacker.messageIm();
        LogUtils.log2File("MessageParser", "StoreMessageParser... imMessage="+imMessage);
        boolean okSave = false;
        // A null message leaves okSave false, so nothing further runs.
        if (imMessage != null) {
            if (messagePacker.needSaveMessage()) {
                // 保存消息到数据库必须成功之后进行后续逻辑
                okSave = saveMessage(imMessage,messagePacker);
            } else {
                okSave = true;
            }
        }

        if (okSave) {
            if (imMessage.personId <= 0) {
                updateMaxMessageId(imMessage.msgId);
            }
            preformNextParser(messagePacker);
        }
    }
}
