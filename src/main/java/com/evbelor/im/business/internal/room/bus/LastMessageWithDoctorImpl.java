/*
 * Keeps a LastMessageWithDoctorDao passed in at construction and offers static helpers that
 * forward a value to a callback. The Lambda1 helpers return the callback's result as an Object,
 * the two run helpers discard it, and testQueryMessageList returns it as a boolean.
 */
package com.evbelor.im.business.internal.room.bus;

import com.evbelor.im.business.internal.room.dao.LastMessageWithDoctorDao;

import functions.Lambda1;
import kotlin.jvm.functions.Function1;

/**
 * Holds the last_message_with_doctor DAO for RoomDatabase. The static methods are the bodies of
 * the callbacks that consumers and functions hand to it: each passes the value to its callback.
 */
public class LastMessageWithDoctorImpl {
    private final LastMessageWithDoctorDao lastMessageWithDoctorDao;

    /**
     * Stores the reference as given; no null check is made.
     */
    public LastMessageWithDoctorImpl(LastMessageWithDoctorDao lastMessageWithDoctorDao) {
        this.lastMessageWithDoctorDao = lastMessageWithDoctorDao;
    }

    public static Object applyQueryMessage(Lambda1 callback, Object value) {
        return callback.invoke(value);
    }

    public static Object applyUpdateMessage(Lambda1 callback, Object value) {
        return callback.invoke(value);
    }

    public static Object applyQueryMessageList(Lambda1 callback, Object value) {
        return callback.invoke(value);
    }

    public static Object mapQueryMessageListItem(Lambda1 callback, Object value) {
        return callback.invoke(value);
    }

    public static Object applyInsertOrUpdateMessage(Lambda1 callback, Object value) {
        return callback.invoke(value);
    }

    public static void runClearUnreadCount(Function1<Object, ?> callback, Object value) {
        callback.invoke(value);
    }

    public static void runClearUnreadCountOnce(Function1<Object, ?> callback, Object value) {
        callback.invoke(value);
    }

    /**
     * The Boolean from the callback is unboxed, so a callback returning null makes this throw
     * NullPointerException.
     */
    public static boolean testQueryMessageList(Function1<Object, Boolean> callback, Object value) {
        return callback.invoke(value);
    }
}
