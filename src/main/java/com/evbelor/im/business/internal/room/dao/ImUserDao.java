/*
 * Room DAO for the imUser table: store one or more users, replacing on conflict, and fetch the one
 * whose uId matches.
 */
package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.evbelor.im.business.internal.room.entity.UserBasicInfo;

@Dao
public interface ImUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertImUser(UserBasicInfo... doctorInfos);

    /**
     * Returns null when no row has that uId.
     */
    @Query("select * from imUser where uId = :userId")
    public UserBasicInfo getImUser(long userId);
}
