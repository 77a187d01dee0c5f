/*
 * Room DAO for read_message_mapping that writes a row with REPLACE and fetches the single row for
 * a fromId and personId pair.
 */
package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;

@Dao
public interface DoctorReadMessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertOrReplace(DoctorReadMessage doctorReadMessage);


    /**
     * Returns null when no row matches; if several match, the first is used.
     */
    @Query("select * from read_message_mapping where fromId = :fromId and personId = :personId")
    public DoctorReadMessage getDoctorReadMessage(Long fromId, Long personId);

}
