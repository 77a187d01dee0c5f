/*
 * Wraps a MsgMedicalServiceDao and a RoomDatabase so that every operation on the
 * t_medical_service_msg store catches its exception, prints the stack trace and returns a default
 * (0, null or nothing) instead of throwing. Most reads, inserts and deletes pass straight to dao.
 * clear and the two update methods instead take a writable database from the open helper and run
 * raw SQL, and do nothing when the helper is null. The two "last message" lookups reuse the paged
 * queries with offset 0 and take the head of the result.
 */
package com.evbelor.im.business.internal.room.dao;

import android.database.SQLException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.MedicalServiceMessage;

import java.util.Arrays;
import java.util.List;

public class MsgMedicalServiceDaoFact implements IMsgMedicalServiceDao {
    /**
     * Used only by the raw-SQL methods (clear and the two updates); every other method goes
     * through dao.
     */
    RoomDatabase database;
    MsgMedicalServiceDao dao;

    public MsgMedicalServiceDaoFact(RoomDatabase database, MsgMedicalServiceDao dao) {
        this.database = database;
        this.dao = dao;
    }

    @Override
    public void clear() {
        SupportSQLiteDatabase db;
        try {
            // Only android.database.SQLException is caught here, so any other runtime exception
            // from getOpenHelper or execSQL reaches the caller, unlike the other methods, which
            // catch Exception.
            SupportSQLiteOpenHelper helper = database.getOpenHelper();
            if (helper != null) {
                db = helper.getWritableDatabase();
                String deleteSql = "delete from t_medical_service_msg";
                db.execSQL(deleteSql);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public long count() {
        // Stays 0 when the query throws, so callers see the same value for a failed count and an
        // empty table.
        long count = 0;
        try {
            count = dao.count();
        } catch (Exception cause) {
            cause.printStackTrace();
        }
        return count;
    }

    @Override
    public void delete(MedicalServiceMessage... medicalServiceMessages) {
        try {
            dao.delete(Arrays.asList(medicalServiceMessages));
        } catch (Exception cause) {
            cause.printStackTrace();
        }
    }

    @Override
    public void deleteByMsgId(Long... ids) {
        try {
            // Deletion is done in two steps: the entities are first fetched by id, then that
            // fetched list is handed to delete.
            dao.delete(dao.get(Arrays.asList(ids)));
        } catch (Exception cause) {
            cause.printStackTrace();
        }
    }

    @Override
    public MedicalServiceMessage getLastMedicalServiceMsg() {
        MedicalServiceMessage message = null;
        try {
            // Asks for up to 10 rows newest first and keeps only element 0. A null list (the query
            // threw) and an empty list both leave message null.
            List<MedicalServiceMessage> messageList = getServiceTipMsg(0, 10, true);
            if (messageList != null && !messageList.isEmpty()) {
                message = messageList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public MedicalServiceMessage getLastMedicalServiceMsgById() {
        MedicalServiceMessage message = null;
        try {
            // Same head-of-page lookup as above, using the ById ordering.
            List<MedicalServiceMessage> messageList = getServiceTipMsgById(0, 10, true);
            if (messageList != null && !messageList.isEmpty()) {
                message = messageList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    public List<MedicalServiceMessage> getMsgByPushTimeASC() {
        List<MedicalServiceMessage> pushServiceMessages = null;
        try {
            pushServiceMessages = dao.getMsgByPushTimeASC();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushServiceMessages;
    }

    @Override
    public List<MedicalServiceMessage> getServiceTipMsg(int offset, int limit, boolean isDESC) {
        List<MedicalServiceMessage> serviceMessages = null;
        try {
            if (isDESC) {
                // The interface takes (offset, limit) but the dao methods take (limit, offset), so
                // the arguments are swapped here. Example: getServiceTipMsg(20, 10, true) calls
                // getServiceTipMsgDESC(10, 20).
                serviceMessages = dao.getServiceTipMsgDESC(limit, offset);
            } else {
                serviceMessages = dao.getServiceTipMsgASC(limit, offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serviceMessages;
    }

    @Override
    public List<MedicalServiceMessage> getServiceTipMsgById(int offset, int limit, boolean isDESC) {
        List<MedicalServiceMessage> serviceMessages = null;
        try {
            if (isDESC) {
                // Same (limit, offset) swap as in getServiceTipMsg.
                serviceMessages = dao.getServiceTipMsgDESCById(limit, offset);
            } else {
                serviceMessages = dao.getServiceTipMsgASCById(limit, offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serviceMessages;
    }

    @Override
    public long getUnReadMedicalServiceMsg() {
        long count = 0;
        try {
            // 0 is returned both when nothing is unread and when the query throws.
            count = dao.getUnReadMedicalServiceMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public void insertOrReplace(MedicalServiceMessage... medicalServiceMessages) {

        try {
            dao.insertOrReplace(medicalServiceMessages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateServiceTipMsgClick(long id) {
        try {
            SupportSQLiteDatabase db;
            SupportSQLiteOpenHelper helper = database.getOpenHelper();
            if (helper != null) {
                db = helper.getWritableDatabase();
                // id is a long, so the statement text is just digits appended to the where clause.
                // When no row has that msg_id, nothing changes.
                String updateSql = "update t_medical_service_msg set is_click=1 " +
                        "where msg_id = " + id + ";";
                db.execSQL(updateSql);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateServiceTipMsgRead() {
        try {
            SupportSQLiteDatabase db;
            SupportSQLiteOpenHelper helper = database.getOpenHelper();
            if (helper != null) {
                db = helper.getWritableDatabase();
                // Has no where clause, so every row in the table is marked read.
                String updateSql = "update t_medical_service_msg set is_read='1';";
                db.execSQL(updateSql);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void delete(List<MedicalServiceMessage> medicalServiceMessages) {
        try {
            // List form of the varargs delete above.
            dao.delete(medicalServiceMessages);
        } catch (Exception cause) {
            cause.printStackTrace();
        }
    }

    @Override
    public void deleteByMsgId(List<Long> ids) {
        try {
            // List form of deleteByMsgId: rows are fetched by id, then deleted.
            dao.delete(dao.get(ids));
        } catch (Exception cause) {
            cause.printStackTrace();
        }
    }
}
