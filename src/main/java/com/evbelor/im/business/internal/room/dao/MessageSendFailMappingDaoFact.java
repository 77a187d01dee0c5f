/*
 * Wraps the Room DAO so that callers get fallback values instead of exceptions. Imid lookups and
 * insert return null on failure, uuid lookups return an empty list, and deletes return 0. Most
 * methods catch any Exception and print it. The two single-column deletes skip the DAO and run SQL
 * on the writable database from the RoomDatabase open helper.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;

import java.util.ArrayList;
import java.util.List;

public class MessageSendFailMappingDaoFact implements IMessageSendFailMappingDao{

    /**
     * This is used only by the two raw-SQL deletes; every other method goes through
     * messageSendFailMappingDao.
     */
    RoomDatabase roomDatabase;
    MessageSendFailMappingDao messageSendFailMappingDao;

    public MessageSendFailMappingDaoFact(RoomDatabase roomDatabase, MessageSendFailMappingDao messageSendFailMappingDao) {
        this.roomDatabase = roomDatabase;
        this.messageSendFailMappingDao = messageSendFailMappingDao;
    }

    @Override
    public MessageSendFailMapping getMessageImFailMappingByImId(long imid) {
        try {
            return messageSendFailMappingDao.getMessageImFailMappingByImId(imid);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<MessageSendFailMapping> getMessageImFailMappingByImId(long... imid) {
        try {
            return messageSendFailMappingDao.getMessageImFailMappingByImId(imid);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<MessageSendFailMapping> getMessageImFailMappingsByImIds(long startImId, long endImId) {
        try {
            return messageSendFailMappingDao.getMessageImFailMappingsByImIds(startImId, endImId);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(List<String> uuids) {
        try {
            return messageSendFailMappingDao.getMessageSendFailMappingByUUID(uuids);
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty list rather than null lets deleteByUUID(List) pass the result straight to
        // delete, which then returns -1.
        return new ArrayList<>();
    }

    @Override
    public List<MessageSendFailMapping> getMessageSendFailMappingByUUID(String... uuid) {
        try {
            return messageSendFailMappingDao.getMessageSendFailMappingByUUID(uuid);
        }catch (Exception e){
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public List<Long> insert(MessageSendFailMapping... model) {
        try {
            return messageSendFailMappingDao.insert(model);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int delete(List<MessageSendFailMapping> model) {
        try {
            // -1 means there was nothing to delete, kept apart from 0, which is returned when the
            // DAO call throws.
            if (model == null || model.isEmpty()){
                return -1;
            }
            return messageSendFailMappingDao.delete(model);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int deleteByUUID(List<String> uuids) {
        try {
            // This goes through this class's delete, so a list that matches no row gives -1. For
            // example, uuids ["a"] with no matching row gives an empty lookup and the result is
            // -1.
            return delete(getMessageSendFailMappingByUUID(uuids));
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int deleteByUUID(String... uuids) {
        try {
            // This calls the DAO delete directly, so an empty match goes to the DAO instead of
            // returning -1, and the result is the DAO's removed-row count.
            return messageSendFailMappingDao.delete(getMessageSendFailMappingByUUID(uuids));
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void deleteSendFailMapping(long msgId) {
        try {
            final SupportSQLiteOpenHelper open = roomDatabase.getOpenHelper();
            // Without an open helper the method returns quietly and nothing is deleted.
            if (open == null){
                return;
            }
            final SupportSQLiteDatabase db = open.getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // msgId is a long, so it is appended as a plain number, e.g. msgId 42 gives "delete
            // from msgImErrorMapping where msgId = 42".
            sb.append("delete from msgImErrorMapping where msgId = ").append(msgId);
            db.execSQL(sb.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteSendFailMappingByUUid(String uuid) {
        try {
            final SupportSQLiteOpenHelper open = roomDatabase.getOpenHelper();
            if (open == null){
                return;
            }
            final SupportSQLiteDatabase db = open.getWritableDatabase();
            String sql = "delete from msgImErrorMapping where uuid = ?";
            // The uuid is bound as an argument, not spliced into the SQL. Only
            // android.database.SQLException is caught here, so other runtime exceptions reach the
            // caller.
            db.execSQL(sql, new Object[]{uuid});
        }catch (SQLException e){
            e.printStackTrace();
        }
    }

}
