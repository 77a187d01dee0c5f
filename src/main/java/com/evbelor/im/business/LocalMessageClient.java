/*
 * Declares operations on locally stored messages. Most are keyed by user id and chat id and cover
 * clearing, deletion, unread counts, paged and sorted loading, robot-message cancellation and
 * read-position updates. Loads return RxJava Observables, robot cancellation returns a Single, and
 * mutations return nothing.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.msg.ImMessage;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LocalMessageClient {
    void clearLocalMsgImByChatId(long userId, long chatId);

    void clearUnreadMessageCount(long userId, long chatId);

    /**
     * Auto ids are typed as Double here, while the other delete methods take string ids.
     */
    void deleteMessageByAutoIds(List<Double> autoIds);

    void deleteMessageByMsgids(List<String> msgIds);

    void deleteMessageByUuids(List<String> uuids);

    Observable<List<ImMessage>> getLastLocalMessagesByChatId(long userId, long chatId);

    int getUnreadMessageCount(long userId, long chatId);

    Observable<ImMessage> loadMessageImByMsgId(long msgId);

    Observable<ImMessage> loadMessageImByUuId(String uuid);

    /**
     * Takes a page size and a starting message id; the ASC and Sort variants below share this
     * signature, and one ASC overload adds a list of type strings.
     */
    Observable<List<ImMessage>> loadMesssageIms(long userId, long chatId, int pageSize, long beginMsgId);

    Observable<List<ImMessage>> loadMesssageImsASCSort(long userId, long chatId, int pageSize, long beginMsgId);

    Observable<List<ImMessage>> loadMesssageImsASCSort(long userId, long chatId, int pageSize, long beginMsgId, List<String> types);

    Observable<List<ImMessage>> loadMesssageImsSort(long userId, long chatId, int pageSize, long beginMsgId);

    Observable<List<ImMessage>> loadOfflineMessageIms(long userId, List<Long> chatIds, long msgId);

    void logicDeleteMessageByMsgIds(List<String> msgIds);

    /**
     * Returns a Single carrying one Boolean, unlike the Observable-returning loaders.
     */
    Single<Boolean> cancelRobotMsgIms(long userId, long chatId, boolean singleRobot, long beginLessMsgId);

    void cancelSingleRobotMsgIms(long userId, long msgId);

    Observable<List<ImMessage>> queryUnreadMessages(long userId, long chatId);

    Observable<Long> loadMaxMessageIdByChatId(long senderId, long recvId);

    void updateMaxReadedMessageId(long userId, long chatId, long msgId);
}
