package com.evbelor.im.business.internal.room.dao;

import androidx.room.Dao;

/**
 * DAO for last_message_with_doctor. It declares no methods: the only user in this tree,
 * RoomDatabase, just hands the instance to LastMessageWithDoctorImpl and calls nothing on it.
 */
@Dao
public interface LastMessageWithDoctorDao {
}
