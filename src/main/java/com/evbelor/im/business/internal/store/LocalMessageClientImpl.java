package com.evbelor.im.business.internal.store;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.LocalMessageClient;
import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.Utils;
import com.evbelor.im.business.internal.entity.MessageSort;
import com.evbelor.im.business.internal.mapper.ObjectMapper;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IDoctorReadMessageDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.utils.RxSchedulersHelper;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.SortMessagePacker;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation of the local message store. Every method checks for a null DAO from
 * RoomDatabase and falls back to an empty list, 0, false, or a no-op instead of failing.
 */
public class LocalMessageClientImpl implements LocalMessageClient {
    private static final String TAG = "LocalMessageClientImpl";

    @Override
    public Observable<List<ImMessage>> queryUnreadMessages(long doctorId, long personId) {
        LogUtils.log2File(TAG, "queryUnreadMessages fromId = " + doctorId + " personId = " + personId);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) return Observable.just(new ArrayList<>());
        // The query and the read-marker update run inside flatMap, so nothing touches the database
        // until someone subscribes. Any error in the chain, including one from the DAO, is turned
        // into an empty list instead of reaching the subscriber.
        return Observable.just(new Long[]{doctorId, personId})
                .flatMap((Function<Long[], ObservableSource<List<MessageSend>>>) longs -> {
                    List<MessageSend> lists = messageSendDao.getPrivateDoctorUnreadMessage(longs[0], longs[1]);
                    LogUtils.log2File(TAG, "queryUnreadMessages lists = " + JsonUtil.objectToJson(lists));
                    if (null != lists && !lists.isEmpty()) {
                        // The last row of the list is stored as the doctor's highest read message
                        // id, so this query also marks everything it returns as read. The row's
                        // own chatId and personId are used for that, not the method arguments.
                        MessageSend messageSend = lists.get(lists.size() - 1);
                        updateMaxReadedMessageId(messageSend.chatId, messageSend.personId, messageSend.msgId);
                    }
                    return Observable.just(lists);
                })
                .map(messageSends -> ObjectMapper.listObjectTolistObjectFormat(messageSends, ImMessage.class))
                .onErrorReturnItem(new ArrayList<>())
                .compose(RxSchedulersHelper.io2io());
    }

    @Override
    public void updateMaxReadedMessageId(long doctorId, long personId, long messageId) {
        LogUtils.log2File(TAG, "updateMaxReadedMessageId doctorId = " + doctorId + " personId = " + personId + " msgId = " + messageId);
        IDoctorReadMessageDao doctorReadMessageDao = RoomDatabase.getDoctorReadMessageDao();
        if (null != doctorReadMessageDao) {
            doctorReadMessageDao.insertOrReplace(doctorId, personId, messageId);
        }
    }

    @Override
    public int getUnreadMessageCount(long doctorId, long personId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) return 0;
        List<MessageSend> lists = messageSendDao.getPrivateDoctorUnreadMessage(doctorId, personId);
        LogUtils.log2File(TAG, "getUnreadMessageCount doctorId = " + doctorId + " personId = " + personId + " lists = " + JsonUtil.objectToJson(lists));
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Single<Boolean> cancelRobotMsgIms(long chatId, long msgId, boolean isContainEqual, long patientId) {
        LogUtils.log2File(TAG, "cancelRobotMsgIms chatid=" + chatId + ",----msgId=" + msgId + ",----isContainEqual=" + isContainEqual);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) {
            return Single.just(false);
        } else {
            // Single.fromCallable defers cancelMsgsByMsgId until subscription, so it runs on the
            // thread chosen by subscribeOn and not at all if the Single is never subscribed.
            return Single.fromCallable(() -> messageSendDao.cancelMsgsByMsgId(msgId, chatId, isContainEqual, patientId)).subscribeOn(Schedulers.newThread());
        }
    }

    @Override
    public void cancelSingleRobotMsgIms(long chatId, long msgId) {
        LogUtils.log2File(TAG, "cancelSingleRobotMsgIms chatId=" + chatId + ",----msgId=" + msgId);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null != messageSendDao) {
            messageSendDao.deleteMessage(msgId);

        }
    }

    @Override
    public void clearLocalMsgImByChatId(long chatid, long patientId) {
        LogUtils.log2File(TAG, "clearLocalMsgImByChatId chatid=" + chatid);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        // Chat ids of 0 or below are ignored. The delete runs in the background and is not
        // awaited, so it may not have finished when this method returns.
        if (chatid > 0 && null != messageSendDao) {
            Observable.just(0)
                    .map(integer -> {
                        messageSendDao.clearLocalMsgImByChatId(chatid, patientId);
                        LogUtils.log2File(TAG, "clearLocalMsgImByChatId end");
                        return 0;
                    }).compose(RxSchedulersHelper.io2io())
                    .subscribe();
        }
    }

    @Override
    public void clearUnreadMessageCount(long doctorId, long personId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) return;
        MessageSend messageSend = messageSendDao.getLastMessageSuccess(doctorId, personId);
        if (null != messageSend) {
            updateMaxReadedMessageId(doctorId, personId, messageSend.msgId);
        }
    }

    @Override
    public void deleteMessageByAutoIds(List<Double> autoIds) {
        LogUtils.log2File(TAG, "deleteMessageByAutoIds auotIds=" + autoIds.size());
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (!Utils.isEmpty(autoIds) && messageSendDao != null) {
            Observable.just(0)
                    .map(integer -> {
                        // The row for the first auto id is read before the delete, because it
                        // would no longer exist afterwards. It feeds the notification step.
                        // longValue() drops any fraction, so 12.0 becomes 12.
                        final MessageSend messageSend = messageSendDao.getMessageImsById(autoIds.get(0).longValue());
                        messageSendDao.deleteMessageByAutoids(autoIds);
                        return messageSend;
                    }).map(messageSend -> deleteMessageByAutoIdsNotify(messageSendDao, messageSend))
                    .compose(RxSchedulersHelper.io2io())
                    .subscribe(integer -> {
                    }, throwable -> LogUtils.log2File(TAG, "deleteMessageByAutoIds error " + throwable));
        }
    }

    /**
     * Runs after rows are deleted by auto id. If the first deleted row had a server msgId above 0,
     * it looks up a message by that msgId and person and passes it to the notify manager. Rows
     * with msgId 0 or below, or a null row, produce no notification. The constant 0 only gives the
     * map step a value to emit.
     */
    public static Integer deleteMessageByAutoIdsNotify(IMessageSendDao messageSendDao, MessageSend messageSend) throws Exception {
        if (null != messageSend) {
            if (messageSend.msgId > 0) {
                messageSend = messageSendDao.getMessageSendByLargeMsgId(messageSend.msgId,messageSend.personId);
                ImMessage imMessage = ObjectMapper.objectToObjectFormat(messageSend, ImMessage.class);
                ConsultImClient.get().getMessageNotifyManager().preformMessageNotify(imMessage);
                LogUtils.log2File(TAG, "deleteMessageByAutoIds end");
            }
        }
        return 0;
    }


    @Override
    public void deleteMessageByMsgids(List<String> msgIds) {
        // Fire-and-forget. The deleted-row count returned by the DAO is not passed to the caller.
        LogUtils.log2File(TAG, "deleteMessageByMsgids msgIds=" + msgIds.size());
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (!Utils.isEmpty(msgIds) && null != messageSendDao) {
            Observable.just(0)
                    .map(integer -> {
                        LogUtils.log2File(TAG, "deleteMessageByMsgids end");
                        return messageSendDao.deleteMessageByMsgids(msgIds);
                    }).compose(RxSchedulersHelper.io2io())
                    .subscribe();
        }
    }

    @Override
    public void deleteMessageByUuids(List<String> uuids) {
        IMessageSendFailMappingDao messageSendFailMappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (!Utils.isEmpty(uuids) && null != messageSendFailMappingDao && null != messageSendDao) {
            Observable.just(0)
                    .map(integer -> {
                        LogUtils.log2File(TAG, "deleteMessageByMsgids end");
                        // Fail-mapping rows for these uuids are deleted first, then the message
                        // rows. Both DAOs must be present, otherwise nothing is deleted at all.
                        messageSendFailMappingDao.deleteByUUID(uuids);
                        return messageSendDao.deleteMessageByUuids(uuids);
                    }).compose(RxSchedulersHelper.io2io())
                    .subscribe();
        }
    }

    public ConsultImClient getConsultImClient() {
        return ConsultImClient.get();
    }

    @Override
    public Observable<List<ImMessage>> getLastLocalMessagesByChatId(long chatid, long patientId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) return Observable.just(new ArrayList<>());
        return messageSendDao.getLastLocalMessagesByChatId(chatid, patientId)
                .map(lists -> convertLastLocalMessages(lists))
                .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<Long> loadMaxMessageIdByChatId(long chatId, long patientId) {
        LogUtils.log2File(TAG, "loadMaxMessageIdByChatId chatid=" + chatId);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao)
            return Observable.just(0L);
        else
            return Observable.just(0)
                    .map(integer -> {
                        MessageSend messageSend = messageSendDao.getLastMessageSuccess(chatId, patientId);
                        LogUtils.log2File(TAG, "loadMaxMessageIdByChatId messageSend=" + messageSend);
                        return messageSend == null ? 0L : messageSend.msgId;
                    }).subscribeOn(Schedulers.newThread());

    }

    @Override
    public Observable<List<ImMessage>> loadMesssageIms(long chatId, long msgId, int size, long patientId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) return Observable.just(new ArrayList<>());
        else
            return messageSendDao.getLocalMessagesByChatId(chatId, msgId, size, patientId)
                    .map(lists -> ObjectMapper.listObjectTolistObjectFormat(lists, ImMessage.class))
                    .subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<List<ImMessage>> loadOfflineMessageIms(long chatId, List<Long> msgIdList, long patientId) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) return Observable.just(new ArrayList<>());
        else {
            LogUtils.log2File(TAG, "loadOfflineMessageIms msgIdList=" + msgIdList.size() + ",----chatId=" + chatId);
            return messageSendDao.getOffLineMessageImByObservable(chatId, msgIdList, patientId)
                    .map(lists -> convertOfflineMessages(lists))
                    .subscribeOn(Schedulers.newThread());
        }

    }

    @Override
    public Observable<List<ImMessage>> loadMesssageImsSort(long chatId, long maxMsgId, int size, long patientId) {
        LogUtils.log2File(TAG, "loadMesssageImsSort chatid=" + chatId + ",----maxMsgId=" + maxMsgId + ",----size=" + size);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao)
            return Observable.just(new ArrayList<>());
        else
            return messageSendDao
                    .getLocalSuccessMessagesByChatId(chatId, maxMsgId, size, patientId)
                    .map(lists -> {
                        MessageSort messageSort = new MessageSort();
                        messageSort.setMessageSends(lists);
                        SortMessagePacker sortMessagePacker = new SortMessagePacker();
                        sortMessagePacker.setMessageSort(messageSort);
                        sortMessagePacker.setChatId(chatId);
                        sortMessagePacker.setStartId(maxMsgId);
                        sortMessagePacker.setPatientId(patientId);
                        // The sort manager works on the packer's MessageSort. The result is read
                        // back from the packer rather than from lists, so any reordering or
                        // replacement it makes is what gets returned.
                        getConsultImClient().getMessageSortParserManager().preformMessageSort(sortMessagePacker);
                        // A null or empty query result yields a new empty list even after the sort
                        // manager has run.
                        if (lists != null && lists.size() > 0) {
                            List<ImMessage> imMessagesList = ObjectMapper.listObjectTolistObjectFormat(sortMessagePacker.getMessageSort().getMessageSends(), ImMessage.class);
                            LogUtils.log2File(TAG, "loadMesssageImsSort sort end imMessagesList=" + JsonUtil.objectToJson(imMessagesList));
                            return imMessagesList;
                        } else {
                            return new ArrayList<ImMessage>();
                        }
                    }).subscribeOn(Schedulers.newThread());
    }


    @Override
    public Observable<List<ImMessage>> loadMesssageImsASCSort(long chatId, long minMsgId, int size, long patientId) {
        LogUtils.log2File(TAG, "loadMesssageImsASCSort chatid=" + chatId + ",----minMsgId=" + minMsgId + ",----size=" + size);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao)
            return Observable.just(new ArrayList<>());
        else
            return messageSendDao.getLocalMessagesASCByChatId(chatId, minMsgId, size, patientId).
                    map(messageSends -> {
                        MessageSort messageSort = new MessageSort();
                        messageSort.setMessageSends(messageSends);
                        SortMessagePacker sortMessagePacker = new SortMessagePacker();
                        sortMessagePacker.setMessageSort(messageSort);
                        sortMessagePacker.setChatId(chatId);
                        sortMessagePacker.setStartId(minMsgId);
                        // Same flow as the descending variant, with the ASC sort manager. The
                        // minMsgId is passed as the start id.
                        getConsultImClient().getMessageASCSortParserManager().preformMessageSort(sortMessagePacker);
                        if (messageSends != null && messageSends.size() > 0) {
                            List<ImMessage> imMessagesList = ObjectMapper.listObjectTolistObjectFormat(sortMessagePacker.getMessageSort().getMessageSends(), ImMessage.class);
                            LogUtils.log2File(TAG, "loadMesssageImsASCSort sort end messagelist=" + imMessagesList.size());
                            return imMessagesList;
                        } else {
                            return new ArrayList<ImMessage>();
                        }

                    }).subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<List<ImMessage>> loadMesssageImsASCSort(long chatId, long minMsgId, int size, long patientId, List<String> list) {
        LogUtils.log2File(TAG, "loadMesssageImsASCSort chatid=" + chatId + ",----minMsgId=" + minMsgId + ",----size=" + size);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao)
            return Observable.just(new ArrayList<>());
        else
            return messageSendDao.getLocalMessagesASCByChatId(chatId, minMsgId, size, patientId).
                    map(messageSends -> {
                        MessageSort messageSort = new MessageSort();
                        messageSort.setMessageSends(messageSends);
                        SortMessagePacker sortMessagePacker = new SortMessagePacker();
                        sortMessagePacker.setMessageSort(messageSort);
                        sortMessagePacker.setChatId(chatId);
                        sortMessagePacker.setStartId(minMsgId);
                        // Runs the same ASC sort as the overload without the list argument.
                        getConsultImClient().getMessageASCSortParserManager().preformMessageSort(sortMessagePacker);
                        if (messageSends != null && messageSends.size() > 0) {
                            List<ImMessage> imMessagesList = ObjectMapper.listObjectTolistObjectFormat(sortMessagePacker.getMessageSort().getMessageSends(), ImMessage.class);
                            LogUtils.log2File(TAG, "loadMesssageImsASCSort sort end messagelist=" + imMessagesList.size());
                            return imMessagesList;
                        } else {
                            return new ArrayList<ImMessage>();
                        }

                    }).subscribeOn(Schedulers.newThread());
    }

    @Override
    public Observable<ImMessage> loadMessageImByMsgId(long msgId) {
        LogUtils.log2File(TAG, "loadMessageImByMsgId msgId=" + msgId);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) return Observable.empty();
        return messageSendDao.getMessageImByMsgId(msgId)
                .map(messageSend -> toImMessageByMsgId(messageSend))
                .subscribeOn(Schedulers.newThread());

    }

    @Override
    public Observable<ImMessage> loadMessageImByUuId(String uuId) {
        LogUtils.log2File(TAG, "loadMessageImByUuId uuid=" + uuId);
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (null == messageSendDao) return Observable.empty();
        return messageSendDao.getMessageImToSend(uuId)
                .map(messageSend -> toImMessageByUuId(messageSend))
                .subscribeOn(Schedulers.newThread());
    }

    private static ImMessage toImMessageByUuId(MessageSend messageSend) {
        LogUtils.log2File(TAG, "loadMessageImByUuId end");
        ImMessage imMessage = ObjectMapper.objectToObjectFormat(messageSend, ImMessage.class);
        return imMessage;
    }


    public static ImMessage toImMessageByMsgId(MessageSend messageSend) {
        LogUtils.log2File(TAG, "loadMessageImByMsgId msgId");
        ImMessage imMessage = ObjectMapper.objectToObjectFormat(messageSend, ImMessage.class);
        return imMessage;
    }

    private static List<ImMessage> convertLastLocalMessages(List<MessageSend> lists) {
        List<ImMessage> imMessageList = ObjectMapper.listObjectTolistObjectFormat(lists, ImMessage.class);
        return imMessageList;
    }

    public static List<ImMessage> convertOfflineMessages(List<MessageSend> lists) {
        LogUtils.log2File(TAG, "loadOfflineMessageIms end");
        List<ImMessage> messageIms = ObjectMapper.listObjectTolistObjectFormat(lists, ImMessage.class);
        return messageIms;
    }

    @Override
    public void logicDeleteMessageByMsgIds(List<String> list) {
        // Runs synchronously. Any exception is printed and swallowed, so the caller cannot tell
        // whether the logical delete happened.
        try {
            IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
            if (null != messageSendDao) {
                messageSendDao.logicDeleteMessageByMsgids(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
