/*
 * Resends messages left in sending state (status 2) once the connection is back.
 * retrySendingMessageWhenConnected reads every status-2 record from the DAO. For each record whose
 * last send time is more than a minute old, it updates that time, turns the record into an
 * ImMessage flagged as a resend, and pushes it through JustSenderClientImpl. That client wraps the
 * message with itself as chatClient and hands it to the shared MessageSender.
 */
package com.evbelor.im.business.internal.send;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.UserInfoProvider;
import com.evbelor.im.business.internal.BaseConsultChatClient;
import com.evbelor.im.business.internal.common.Singleton;
import com.evbelor.im.business.internal.mapper.ObjectMapper;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.Message;

import java.util.List;

public class SendingMessageRetryManage {

    /**
     * A minimal chat client whose only override routes messages to the MessageSender, passing
     * itself so that results reach its own listener.
     */
    public class JustSenderClientImpl extends BaseConsultChatClient {

        private MessageSender mMessageSender;

        JustSenderClientImpl(){
            // The sender is fetched once, when the client is created.
            mMessageSender = ConsultImClient.get().getMessageSender();
        }

        @Override
        public void sendMessage(Message message) {
            mMessageSender.sendMessage(new SendMessageWrapper(message, this));
        }

    }

    private static Singleton<SendingMessageRetryManage> sDefault = new Singleton<SendingMessageRetryManage>(){

        @Override
        public SendingMessageRetryManage create() {
            return new SendingMessageRetryManage() ;
        }
    };

    public static SendingMessageRetryManage get(){

        return sDefault.get();

    }

    private SendingMessageRetryManage() {
    }

    public void retrySendingMessageWhenConnected(){

        LogUtils.log2File("SendingMessageRetryManage", "SendingMessageRetryManage retrySendingMessageWhenConnected" );
        UserInfoProvider userInfoProvider = ConsultImClient.get().getUserInfoProvider();
        IMessageSendDao dao = RoomDatabase.getMessageSendDaoFact();

        // Nothing is resent unless a user with a positive id is present and the DAO is available.
        if (userInfoProvider != null && userInfoProvider.userId() > 0 && dao != null) {
            JustSenderClientImpl clients = new JustSenderClientImpl();
            List<MessageSend> sendList = dao.getMessageSendByStatus(2);
            if (sendList != null && sendList.size() > 0) {
                for (MessageSend messageImToSend : sendList) {
                    //发送时间大于一分钟才重发消息
                    if (messageImToSend.msgSendDate < System.currentTimeMillis() - 60 * 1000) {
                        try {
                            // The new send time is saved before sending, so a second call within a
                            // minute skips this record.
                            messageImToSend.msgSendDate = System.currentTimeMillis();
                            dao.update(messageImToSend);
                            ImMessage imMessage = ObjectMapper.objectToObjectFormat(messageImToSend, ImMessage.class);
                            imMessage.resendFlag = 1;
                            imMessage.fromType = 1;
                            // Exceptions for one record are swallowed so that the loop goes on
                            // with the rest.
                            clients.sendMessage(imMessage);
                        }catch (Exception e){}
                    }
                }
            }

        }

    }


}
