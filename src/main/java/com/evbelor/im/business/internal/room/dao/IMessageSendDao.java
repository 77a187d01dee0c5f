/*
 * Contract for the local message store, which mixes synchronous methods with RxJava Observables
 * for reads that callers chain on. An implementation is handed as target to BindingFunction's
 * delete branch. Lookups are keyed variously by chatId with personId, message ids, uuids or
 * status.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.room.entity.MessageSend;

import io.reactivex.Observable;

import java.util.List;

public interface IMessageSendDao {
    /**
     * insert takes varargs and returns a List<Long>, so a single call can store several messages.
     */
    public List<Long> insert(MessageSend... messageSends);
    public void update(MessageSend... messageSends);

    /**
     * Two overloads exist; the second also takes a list of string filters.
     */
    public Observable<List<MessageSend>> getLocalMessagesASCByChatId(long chatId,long personId, int limit, long messageId);

    public Observable<List<MessageSend>> getLocalMessagesASCByChatId(long chatId,long personId, int limit, long messageId, final List<String> filters);

    public Observable<List<MessageSend>> getLocalMessagesByChatId(long chatId,long personId, int limit, long messageId);

    /**
     * Unlike its Observable siblings, this method returns a plain list on the calling thread.
     */
    public List<MessageSend> getLocalMessagesByChatId2(long chatId,long personId,int limit);

    public Observable<List<MessageSend>> getLocalSuccessMessagesByChatId(long chatId,long personId, int limit, long messageId);

    public List<MessageSend> getPrivateDoctorUnreadMessage(long chatId, long personId);

    public Observable<List<MessageSend>> getLastLocalMessagesByChatId(long chatId, long personId);

    public MessageSend getLastMessageSuccess(long chatId);

    public MessageSend getLastMessageSuccess(long chatId, long personId);

    public Observable<MessageSend> getMessageImToSend(String sendUuid);

    public void updateMsgIm(long messageId, String uuid);

    public long deleteMessageImToSend(long id);

    public Observable<MessageSend> getMessageImByMsgId(long messageId);

    public MessageSend getMessageSendByMsgId(long chatId, long msgId);

    public MessageSend getMessageSendByLargeMsgId(long chatId, long largeMsgId);

    public List<MessageSend> getOffLineMessageIms(long toId, List<Long> ids, long personId);


    public MessageSend getMessageImsById(long id);

    public Observable<List<MessageSend>> getOffLineMessageImByObservable(long toId, List<Long> ids, long personId);

    /**
     * The success call takes the uuid plus a message id and a long, while the failure call takes
     * only the uuid.
     */
    public void processMessageImSendSuccess(String uuid, long messageId,long async);

    public void processMessageImSendFail(String uuid);

    public MessageSend getMessageIm(long id);

    public void deleteMessage(long id);

    /**
     * getMessageIms accepts either a List<Long> or long varargs.
     */
    public List<MessageSend> getMessageIms(List<Long> ids);

    public List<MessageSend> getMessageIms(long... messageId);

    public MessageSend getMessageImByUUid(String uuid);

    /**
     * The delete methods take different element types: Double for deleteMessageByAutoids and
     * String for the msgid and uuid variants. All except logicDeleteMessageByMsgids return an int.
     */
    public int deleteMessageByAutoids(List<Double> imIds);

    public int deleteMessageByMsgids(List<String> msgIds);

    public void logicDeleteMessageByMsgids(List<String> msgIds);

    public boolean cancelMsgsByMsgId(long chatid,long msgId,boolean isImg,long videoLength);

    public List<MessageSend> getMessageSendByUUId(String uuId,long chatId);

    public int deleteMessageByUuids(List<String> uuids);

    public List<MessageSend> getInitialMessageFail(long chatId,long personId,long fromMessageId);

    public List<MessageSend> getLastMessageFail(long chatId, long personId);

    public List<MessageSend> getAdditionalMessageImList(long chatId, long messageId, long personId);


    public List<MessageSend> getMessageImFailByImIds(long chatId, long personId, long from, long end);


    public List<MessageSend> getMessageImFailByImIdsCom(long chatId, long personId,long from, long end);

    public MessageSend getLastestMessageImById(long chatId, long personId);

    /**
     * getMaxMessageImId has overloads with and without chatId, alongside getMaxMessageImIdFromDB.
     */
    public long getMaxMessageImIdFromDB(long chatId);
    public long getMaxMessageImId();
    public long getMaxMessageImId(long chatId);

    public MessageSend getMaxReceivedMessageImIdFromDB(long chatId);
    public void clearLocalMsgImByChatId(long chatId,long toId);

    public List<MessageSend> getMessageSendByStatus(int status);

    /**
     * Declared without public, but interface methods are public anyway.
     */
    boolean addMessageIm(MessageSend msg);

}
