/*
 * Converts Boolean and Date fields to the TEXT values Room stores. Booleans are written as "true"
 * or "false", and Dates as local-time strings with second precision.
 */
package com.evbelor.im.business.internal.room;

import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RoomTypeConverters {
    @TypeConverter
    public static String booleanToString(final Boolean b) {
        return b.toString();
    }

    @TypeConverter
    public static final Boolean booleanfromString(final String s) {
        // A null or unrecognised string reads as false.
        return s != null && Boolean.parseBoolean(s);
    }

    @TypeConverter
    public static final Date dateFromString(final String value) {
        // Each call creates a new formatter because SimpleDateFormat is not thread-safe.
        // Milliseconds are dropped on write, and unparsable text reads back as null.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return value != null ? dateFormat.parse(value) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    @TypeConverter
    public static final String dateToString(final Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return date != null ? dateFormat.format(date) : null;
    }

}
