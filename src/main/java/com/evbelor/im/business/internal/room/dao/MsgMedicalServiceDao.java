/*
 * Declares Room access to t_medical_service_msg. It covers a replace-on-conflict insert, lookup by
 * a msg_id list, paged reads ordered by push_time or msg_id in either direction, unread and total
 * counts, and deletion. For the paged methods, index is a row offset, not a page number: pageSize
 * 20 with index 40 returns rows 41 to 60.
 */
package com.evbelor.im.business.internal.room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.evbelor.im.business.internal.room.entity.MedicalServiceMessage;

import java.util.List;

@Dao
public interface MsgMedicalServiceDao {

    /**
     * Returns one row id per message, in argument order.
     */
    @Insert(onConflict = REPLACE)
    long[] insertOrReplace(MedicalServiceMessage... message);


    @Query("select * from t_medical_service_msg where msg_id in(:msgId)")
    List<MedicalServiceMessage> get(List<Long> msgId);

    @Query("select * from t_medical_service_msg order by push_time desc limit :pageSize offset :index ")
    List<MedicalServiceMessage> getServiceTipMsgDESC(int pageSize,int index);

    @Query("select * from t_medical_service_msg order by msg_id desc limit :pageSize offset :index ")
    List<MedicalServiceMessage> getServiceTipMsgDESCById(int pageSize, int index);

    /**
     * Counts only rows whose is_read is 0.
     */
    @Query("select count(msg_id) from t_medical_service_msg where is_read = 0")
    long getUnReadMedicalServiceMsg();

    @Query("select * from t_medical_service_msg order by push_time asc limit :pageSize offset :index ")
    List<MedicalServiceMessage> getServiceTipMsgASC(int pageSize, int index);

    @Query("select * from t_medical_service_msg order by msg_id asc limit :pageSize offset :index ")
    List<MedicalServiceMessage> getServiceTipMsgASCById(int pageSize, int index);

    @Query("select count(msg_id) from t_medical_service_msg")
    long count();

    /**
     * Deletes the given entities inside Room's usual write transaction and returns nothing, so
     * callers cannot tell how many rows went.
     */
    @Delete
    void delete(List<MedicalServiceMessage> message);

    /**
     * There is no limit, so every row in the table is loaded at once.
     */
    @Query("select * from t_medical_service_msg order by push_time asc")
    List<MedicalServiceMessage> getMsgByPushTimeASC();
}
