/*
 * Wraps the read-mapping DAO and the database so callers never see exceptions: the lookup returns
 * null on failure, and the two writes drop their errors. insertOrReplace reads the current row
 * first so its id is kept and the REPLACE write overwrites that row. clear bypasses the DAO and
 * runs raw SQL on the writable database.
 */
package com.evbelor.im.business.internal.room.dao;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;
import com.evbelor.im.business.log.LogUtils;

public class DoctorReadMessageDaoFact implements IDoctorReadMessageDao {

    @Override
    public void clear(long fromId, long personId) {

        try {
            // With no open helper the delete is skipped silently.
            SupportSQLiteOpenHelper sqLiteOpenHelper = roomDatabase.getOpenHelper();
            if (sqLiteOpenHelper == null) {
                return;
            }
            SupportSQLiteDatabase supportSQLiteDatabase = sqLiteOpenHelper.getWritableDatabase();
            StringBuffer sqlSB = new StringBuffer();
            sqlSB.append("DELETE FROM ")
                    .append("read_message_mapping")
                    .append(" WHERE fromId = ? and personId = ? ");
            // Both ids are passed as bound string arguments rather than spliced into the SQL text.
            supportSQLiteDatabase.execSQL(sqlSB.toString(), new String[]{String.valueOf(fromId), String.valueOf(personId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DoctorReadMessage getDoctorReadMessage(Long fromId, Long personId) {
        try {
            return doctorReadMessageDao.getDoctorReadMessage(fromId, personId);
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public void insertOrReplace(Long fromId, Long personId, Long messageId) {
        try {
            // Reusing the found row keeps its id: a row with id 5 and messageId 10, updated to 12,
            // is written back with id 5 and replaces that row instead of adding a second one for
            // the pair.
            DoctorReadMessage doctorReadMessage = getDoctorReadMessage(fromId, personId);
            if (doctorReadMessage != null) {
                doctorReadMessage.messageId = messageId;
            } else {
                doctorReadMessage = new DoctorReadMessage(fromId, personId, messageId);
            }
            // The returned row id is only logged.
            long number = doctorReadMessageDao.insertOrReplace(doctorReadMessage);
            LogUtils.d(getClass().getSimpleName(), "effect id = " + number);
        } catch (Exception e) {

        }
    }

    DoctorReadMessageDao doctorReadMessageDao;
    RoomDatabase roomDatabase;

    public DoctorReadMessageDaoFact(RoomDatabase roomDatabase, DoctorReadMessageDao doctorReadMessageDao) {
        this.roomDatabase = roomDatabase;
        this.doctorReadMessageDao = doctorReadMessageDao;

    }
}
