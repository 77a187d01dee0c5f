/*
 * Wraps MessageSendDao and the Room database behind IMessageSendDao so callers read and change
 * stored chat messages without handling database errors themselves. Reads either return plain
 * values, turning failures into null, an empty list or 0, or wrap a DAO query in an RxJava
 * Observable that runs when subscribed and emits one result or an error. Several queries take
 * their message-type filter from the integer array resource chat_msg_types, read through the
 * database's Context. Writes go through the DAO or through raw SQL against the msgImList table via
 * the open helper. Send results are written back by looking up a row by uuid and updating its
 * status. The highest known message id is kept as the larger of the database maximum and a value
 * in SharedPreferences, and that value is saved before rows are cancelled.
 */
package com.evbelor.im.business.internal.room.dao;

import android.content.res.Resources;
import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.R;
import com.evbelor.im.business.exception.NoDataException;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.utils.ArrayUtils;
import com.evbelor.im.business.internal.utils.SharedPreferenceUtil;
import com.evbelor.im.business.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MessageSendDaoFact implements IMessageSendDao {
    /**
     * Log tag, used when a message to update is not found by uuid.
     */
    private static final String TAG = MessageSendDaoFact.class.getSimpleName();

    /**
     * Room DAO that carries out most queries and the entity-based insert, update and delete.
     */
    MessageSendDao messageSendDao;
    /**
     * Supplies the Context for resources and SharedPreferences, and the open helper for raw SQL
     * and table deletes.
     */
    RoomDatabase roomDatabase;

    public MessageSendDaoFact(RoomDatabase roomDatabase, MessageSendDao messageSendDao) {
        this.roomDatabase = roomDatabase;
        this.messageSendDao = messageSendDao;
    }

    /**
     * Runs the DAO lookup only when subscribed, on the subscribing thread, and emits the list once
     * before completing; any exception is printed and sent as onError.
     */
    private Observable<List<MessageSend>> getLastLocalMessagesByChatIdObservable(final long chatId, final long personId) {
        return Observable.create(new ObservableOnSubscribe<List<MessageSend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageSend>> emitter) {
                try {
                    List<MessageSend> list = messageSendDao.getLastLocalMessagesByChatId(chatId, personId);
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Shared by the paged descending reads; the type argument is passed straight to the DAO, 0
     * from getLocalMessagesByChatId and 1 from getLocalSuccessMessagesByChatId.
     */
    private Observable<List<MessageSend>> getListMessageImObservable(final long chatId, final long startId, final int pageSize, final int type, final long personId) {
        return Observable.create(new ObservableOnSubscribe<List<MessageSend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageSend>> emitter) {
                try {
                    List<MessageSend> list = messageSendDao.getLocalMessagesByChatId(chatId, startId, pageSize, type, personId);
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        });
    }


    @Override
    public Observable<List<MessageSend>> getLocalMessagesByChatId(final long chatId, final long startId, final int pageSize, final long personId) {
        // Type 0 selects this variant of the DAO query; compare getLocalSuccessMessagesByChatId,
        // which passes 1.
        return getListMessageImObservable(chatId, startId, pageSize, 0, personId);
    }

    @Override
    public Observable<List<MessageSend>> getLocalMessagesASCByChatId(final long chatId, final long startId, final int pageSize, final long personId) {
        // Uses the type list from the chat_msg_types resource, unlike the overload below, which
        // takes the types from the caller.
        return getListMessageImASC(chatId, startId, pageSize, personId);
    }


    @Override
    public Observable<List<MessageSend>> getLocalMessagesASCByChatId(long chatId, long startId, int pageSize, long personId, List<String> filterTypes) {
        return getListMessageImASC(chatId, startId, pageSize, personId, filterTypes);
    }

    /**
     * Converts the caller's string types to Long before querying; entries that are not numbers are
     * printed and skipped, so ["1","x","3"] queries with [1, 3]. A null filterTypes list throws
     * inside the try and reaches the subscriber as onError.
     */
    private Observable<List<MessageSend>> getListMessageImASC(final long chatId, final long startId, final int pageSize, final long personId, final List<String> filterTypes) {
        return Observable.create(new ObservableOnSubscribe<List<MessageSend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageSend>> emitter) {
                try {
                    List<Long> longTypes = new ArrayList<>();
                    for (String type : filterTypes) {
                        try {
                            longTypes.add(Long.valueOf(type));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                    // The DAO takes the types as a Long array, so the list is copied into one.
                    List<MessageSend> list = messageSendDao.getLocalMessagesByChatIdASC(chatId, startId, longTypes.toArray(new Long[0]), pageSize, personId);
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Reads the allowed types from the chat_msg_types integer array resource at subscribe time and
     * widens each int to long for the DAO call.
     */
    private Observable<List<MessageSend>> getListMessageImASC(final long chatId, final long startId, final int pageSize, final long personId) {
        return Observable.create(new ObservableOnSubscribe<List<MessageSend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageSend>> emitter) {
                try {
                    List<Long> longTypes = new ArrayList<>();
                    // A missing resource throws Resources.NotFoundException, which the outer catch
                    // passes on as onError.
                    int[] types = roomDatabase.getContext().getResources().getIntArray(R.array.chat_msg_types);
                    for (int type : types) {
                        longTypes.add((long) type);
                    }
                    List<MessageSend> list = messageSendDao.getLocalMessagesByChatIdASC(chatId, startId, longTypes.toArray(new Long[0]), pageSize, personId);
                    emitter.onNext(list);
                    emitter.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        });
    }


    @Override
    public List<MessageSend> getLocalMessagesByChatId2(final long chatId, final long startId, final int pageSize) {
        // Synchronous, with no error handling, so DAO exceptions reach the caller.
        return messageSendDao.getLocalMessagesByChatId(chatId, startId, pageSize);
    }

    @Override
    public Observable<List<MessageSend>> getLocalSuccessMessagesByChatId(final long chatId, final long startId, final int pageSize, final long personId) {
        // Same query as getLocalMessagesByChatId, but with type 1 passed to the DAO.
        return getListMessageImObservable(chatId, startId, pageSize, 1, personId);
    }

    @Override
    public MessageSend getMessageIm(long imId) {
        try {
            List<MessageSend> list = messageSendDao.getMessageIms(new long[]{imId});
            return list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getMessageIms(long... msgIds) {
        try {
            return messageSendDao.getMessageIms(msgIds);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<MessageSend> getMessageIms(List<Long> idlist) {
        try {
            return messageSendDao.getMessageIms(idlist);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public boolean addMessageIm(MessageSend messageSendEntity) {
        synchronized (MessageSendDaoFact.class) {
            try {
                if (messageSendEntity != null) {
                    // getMessageIms catches its own errors and returns an empty list on failure,
                    // so a failed lookup is treated as "not present" and the insert is still
                    // tried.
                    List<MessageSend> list = getMessageIms(new long[]{messageSendEntity.msgId});
                    if (list == null || list.isEmpty()) {
                        List<Long> ids = messageSendDao.insert(messageSendEntity);
                        // The DAO returns one row id per inserted entity; the first one is checked
                        // because only one entity is passed in.
                        long _id = ids.get(0);
                        if (_id > -1) {
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    @Override
    public MessageSend getLastestMessageImById(long chatId, long personId) {
        try {
            int[] types = roomDatabase.getContext().getResources().getIntArray(R.array.chat_msg_types);
            return messageSendDao.getLastestMessageImById(chatId, types, personId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Observable<List<MessageSend>> getLastLocalMessagesByChatId(long chatId, long msgId) {
        // The second argument, named msgId here, is forwarded in the personId position of the
        // helper and the DAO query.
        return this.getLastLocalMessagesByChatIdObservable(chatId, msgId);
    }

    @Override
    public List<MessageSend> getLastMessageFail(long userId, long chatId) {
        try {
            return messageSendDao.getLastMessageFail(userId, chatId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getInitialMessageFail(long userId, long chatId, long msgId) {
        try {
            return messageSendDao.getInitialMessageFail(userId, chatId, msgId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getAdditionalMessageImList(long chatId, long topMsgId, long patientId) {
        // No error handling here, so DAO exceptions reach the caller.
        return messageSendDao.getAdditionalMessageImList(chatId, topMsgId, patientId);
    }

    @Override
    public MessageSend getLastMessageSuccess(long userId, long chatId) {
        try {
            return messageSendDao.getLastMessageSuccess(userId, chatId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MessageSend getLastMessageSuccess(long chatId) {
        try {
            return messageSendDao.getLastMessageSuccess(chatId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public long getMaxMessageImId() {
        try {
            long dbMaxMsgId = getMaxMessageImIdFromDB();
            long spMaxMsgId = SharedPreferenceUtil.getMaxMessageImMsgId(roomDatabase.getContext());
            return Math.max(dbMaxMsgId, spMaxMsgId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getMaxMessageImId(long patientId) {
        try {
            long dbMaxMsgId = getMaxMessageImIdFromDB(patientId);
            long spMaxMsgId = SharedPreferenceUtil.getMaxMessageImMsgId(roomDatabase.getContext());
            return Math.max(dbMaxMsgId, spMaxMsgId);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Database maximum only, with no SharedPreferences value and no error handling.
     */
    public long getMaxMessageImIdFromDB() {
        return messageSendDao.getMaxMessageImIdFromDB();
    }

    @Override
    public long getMaxMessageImIdFromDB(long patientId) {
        return messageSendDao.getMaxMessageImIdFromDB(patientId);
    }

    @Override
    public MessageSend getMaxReceivedMessageImIdFromDB(long patientId) {
        // Unlike the methods around it, this returns the whole row instead of an id, and DAO
        // exceptions are not caught.
        return messageSendDao.getMaxReceivedMessageImIdFromDB(patientId);
    }

    @Override
    public MessageSend getMessageImsById(long id) {
        try {
            // Looks up by the DAO's id field rather than msgId; returns null on failure.
            return messageSendDao.getMessageImsById(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Observable<MessageSend> getMessageImByMsgId(final long msgId) {
        return Observable.create(new ObservableOnSubscribe<MessageSend>() {
            @Override
            public void subscribe(ObservableEmitter<MessageSend> emitter) throws Exception {
                try {
                    MessageSend messageSendEntity = getMessageIm(msgId);
                    if (messageSendEntity != null) {
                        emitter.onNext(messageSendEntity);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new NoDataException("no data"));
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new NoDataException("no data"));
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public MessageSend getMessageImByUUid(String uuid) {
        try {
            return messageSendDao.getMessageImsByUuid(uuid);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getMessageImFailByImIds(long senderId, long receiverId, long scheduleId, long minId) {
        try {
            return messageSendDao.getMessageImFailByImIds(senderId, receiverId, scheduleId, minId);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<MessageSend> getMessageImFailByImIdsCom(long doctorId, long patientId, long msgId, long sourceType) {
        try {
            return messageSendDao.getMessageImFailByImIdsCom(doctorId, patientId, msgId, sourceType);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public MessageSend getMessageSendByLargeMsgId(long doctorId, long msgId) {
        try {
            return messageSendDao.getMessageSendByLargeMsgId(doctorId, msgId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public MessageSend getMessageSendByMsgId(long doctorId, long msgId) {
        try {
            return messageSendDao.getMessageSendByMsgId(doctorId, msgId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void updateMsgIm(long msgId, String msgContent) {
        synchronized (MessageSendDaoFact.class) {
            try {
                SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
                if (openHelper != null) {
                    openHelper.getWritableDatabase().execSQL("update msgImList set msgText = ? where msgId = ?", new String[]{msgContent, String.valueOf(msgId)});
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<Long> insert(MessageSend... messageEntities) {
        synchronized (MessageSendDaoFact.class) {
            try {
                return messageSendDao.insert(ArrayUtils.filterNull(messageEntities));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
    }

    @Override
    public void update(MessageSend... messageSendEntities) {
        synchronized (MessageSendDaoFact.class) {
            try {
                messageSendDao.update(messageSendEntities);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean cancelMsgsByMsgId(final long msgId, long chatId, boolean contain, long personId) {
        SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
        if (openHelper == null) {
            return false;
        }
        try {
            // The current maximum id is saved to SharedPreferences before the delete, so
            // getMaxMessageImId still reports it after those rows are gone. This order must be
            // kept: saving after the delete would store the lower, post-delete value.
            long maxImId = getMaxMessageImId(personId);
            SharedPreferenceUtil.setMaxMessageImMsgId(roomDatabase.getContext(), maxImId);

            String table = "msgImList";
            String where = contain ? "msgId >= ? and chatId == ? and personId = ? " : "msgId > ? and chatId == ? and personId = ?";
            String[] whereArgs = new String[]{String.valueOf(msgId), String.valueOf(chatId), String.valueOf(personId)};
            openHelper.getWritableDatabase().delete(table, where, whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void logicDeleteMessageByMsgids(List<String> uuids) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return;
            }

            // one "?" placeholder per id, comma separated
            int count = 1;
            StringBuilder messageIds = new StringBuilder();
            // Builds one placeholder per id. count runs one ahead of i, so only the last pass
            // leaves out the comma: 3 ids give "?,?,?". An empty list gives an empty placeholder
            // string.
            for (int i = 0; i < uuids.size(); count++) {
                if (count == uuids.size()) {
                    messageIds.append("?");
                } else {
                    messageIds.append("?").append(",");
                }
                i++;
            }
            // The column name delete is quoted with backticks because DELETE is an SQL keyword.
            openHelper.getWritableDatabase().execSQL(String.format(" update msgImList set `delete`  = 1  where msgId in (%s) ", messageIds.toString()), uuids.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int deleteMessageByAutoids(List<Double> ids) {
        try {
            List<MessageSend> messageSendEntityList = new ArrayList<>();
            for (Double id : ids) {
                MessageSend messageSendEntity = new MessageSend();
                messageSendEntity.set_id(id.longValue());
                messageSendEntityList.add(messageSendEntity);
            }
            return messageSendDao.delete(messageSendEntityList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int deleteMessageByMsgids(List<String> uuids) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return 0;
            }

            // one "?" placeholder per id, comma separated
            int count = 1;
            StringBuilder messageIds = new StringBuilder();
            // Same placeholder building as in logicDeleteMessageByMsgids: n ids give n question
            // marks joined by commas.
            for (int i = 0; i < uuids.size(); count++) {
                if (count == uuids.size()) {
                    messageIds.append("?");
                } else {
                    messageIds.append("?").append(",");
                }
                i++;
            }
            return openHelper.getWritableDatabase().delete("msgImList", String.format("msgId in (%s) ", messageIds.toString()), uuids.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int deleteMessageByUuids(List<String> uuids) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return 0;
            }

            // one "?" placeholder per uuid, comma separated
            int count = 1;
            StringBuilder messageIds = new StringBuilder();
            // One placeholder per uuid, with the comma left out after the last.
            for (int i = 0; i < uuids.size(); count++) {
                if (count == uuids.size()) {
                    messageIds.append("?");
                } else {
                    messageIds.append("?").append(",");
                }
                i++;
            }
            return openHelper.getWritableDatabase().delete("msgImList", String.format("uuid in (%s) ", messageIds.toString()), uuids.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void deleteMessage(final long msgId) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return;
            }

            String[] args = {String.valueOf(msgId)};
            openHelper.getWritableDatabase().delete("msgImList", "msgId = ? ", args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearLocalMsgImByChatId(long chatId, long personId) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return;
            }
            String table = "msgImList";
            String where = "chatId == ? and personId = ? ";
            String[] whereArgs = new String[]{String.valueOf(chatId), String.valueOf(personId)};
            openHelper.getWritableDatabase().delete(table, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<List<MessageSend>> getOffLineMessageImByObservable(final long patientId, final List<Long> uuids, final long patientId1) {
        return Observable.create(new ObservableOnSubscribe<List<MessageSend>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageSend>> emitter) {
                if (uuids == null || uuids.isEmpty()) {
                    emitter.onError(new NoDataException("NO data ..."));
                } else {
                    emitter.onNext(getOffLineMessageIms(patientId, uuids, patientId1));
                    emitter.onComplete();
                }
            }
        });
    }

    @Override
    public List<MessageSend> getOffLineMessageIms(long patientId, List<Long> messageIms, long patientId1) {
        try {
            int[] types = roomDatabase.getContext().getResources().getIntArray(R.array.chat_msg_types);
            return messageSendDao.getOffLineMessageIms(patientId, types, messageIms, patientId1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public long deleteMessageImToSend(long msgId) {
        try {
            SupportSQLiteOpenHelper openHelper = roomDatabase.getOpenHelper();
            if (openHelper == null) {
                return 0;
            }
            return openHelper.getWritableDatabase().delete("msgImList", "msgId=? and status not  in (1,3)", new String[]{String.valueOf(msgId)});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Observable<MessageSend> getMessageImToSend(String uuid) {
        return Observable.just(0)
                .flatMap(new Function<Integer, ObservableSource<? extends MessageSend>>() {
                    @Override
                    public ObservableSource<? extends MessageSend> apply(Integer integer) throws Exception {
                        try {
                            MessageSend messageSendEntity = messageSendDao.getMessageImsByUuid(uuid);
                            if (messageSendEntity != null)
                                return Observable.just(messageSendEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LogUtils.log2File(TAG, "getMessageImToSend msg uuid:" + uuid + " warning: not found in db");
                        return Observable.error(new NoDataException("No Data"));
                    }
                });
    }

    @Override
    public void processMessageImSendSuccess(String uuid, long msgId, long timestamp) {
        // Marks the message sent, status 1, and stores the server-assigned msgId and, when
        // positive, the send timestamp.
        processMessageImSendUpdateDB(uuid, 1, msgId, timestamp);
    }

    @Override
    public void processMessageImSendFail(String uuid) {
        // Marks the message failed, status -1; the zero msgId and timestamp are ignored because
        // only type 1 uses them.
        processMessageImSendUpdateDB(uuid, -1, 0, 0);
    }

    /**
     * The first parameter is used as the uuid for the lookup, and msgIdReal is the id to store.
     * The subscription runs synchronously on the calling thread, so the update has finished when
     * the method returns. A missing row only prints the NoDataException and changes nothing.
     */
    private void processMessageImSendUpdateDB(final String msgId, final int type, final long msgIdReal, final long gmtCreate) {
        LogUtils.i(TAG, "processMessageImSendUpdateDB msgId:" + msgId);
        getMessageImToSend(msgId)
                .subscribe(new Consumer<MessageSend>() {
                    @Override
                    public void accept(MessageSend message) throws Exception {
                        if (message == null)
                            return;
                        // Any type other than 1 is stored as -1.
                        message.status = type == 1 ? 1 : -1;
                        if (type == 1) {
                            message.setMsgId(msgIdReal);
                            // A non-positive gmtCreate keeps the existing send date, so a success
                            // report without a timestamp does not overwrite it with 0.
                            if (gmtCreate > 0) {
                                message.setMsgSendDate(gmtCreate);
                            }
                        }
                        update(message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public List<MessageSend> getMessageSendByUUId(String uuid, long doctorId) {
        try {
            return messageSendDao.getMessageSendByUUId(uuid, doctorId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getMessageSendByStatus(int status) {
        try {
            return messageSendDao.getMessageSendByStatus(status);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<MessageSend> getPrivateDoctorUnreadMessage(long patientId, long userId) {
        ArrayList<MessageSend> result = new ArrayList<>();
        IDoctorReadMessageDao dao = RoomDatabase.getDoctorReadMessageDao();
        DoctorReadMessage readMessage = dao != null ? dao.getDoctorReadMessage(patientId, userId) : null;
        long msgIdCursor = readMessage != null ? readMessage.messageId : 0;
        try {
            int[] ints = roomDatabase.getContext().getResources().getIntArray(R.array.chat_msg_types);
            return messageSendDao.getPrivateDoctorUnreadMessage(patientId, userId, msgIdCursor, ints);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
