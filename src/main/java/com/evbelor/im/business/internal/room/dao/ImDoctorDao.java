/*
 * Room DAO for the imDoctor table: write one doctor row, replacing on conflict, and fetch the row
 * for a doctorId, or null if there is none.
 */
package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evbelor.im.business.internal.room.entity.ImDoctorInfo;

@Dao
public interface ImDoctorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertImDoctor(ImDoctorInfo doctorInfos);

    @Query("select * from imDoctor where doctorId = :doctorId")
    public ImDoctorInfo queryByDoctorId(Long doctorId);
}
