package com.evbelor.im.business.internal.room.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Implements LastMessageWithDoctorDao over last_message_with_doctor. The interface declares no
 * methods, so this only keeps the database reference.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastMessageWithDoctorDao_Impl implements LastMessageWithDoctorDao {
  private final RoomDatabase __db;

  public LastMessageWithDoctorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // No type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
