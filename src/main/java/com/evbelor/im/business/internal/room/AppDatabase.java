/*
 * Declares the Room schema for the per-user message database. It lists eight entity tables at
 * schema version 15 and applies RoomTypeConverters to Boolean and Date fields. Each abstract
 * getter is an accessor that Room implements in generated code. RoomDatabase builds this class
 * with the steps from Migrations and wraps every DAO it hands out.
 */
package com.evbelor.im.business.internal.room;

import androidx.room.Database;
import androidx.room.TypeConverters;

import com.evbelor.im.business.internal.room.dao.DoctorReadMessageDao;
import com.evbelor.im.business.internal.room.dao.ImDoctorDao;
import com.evbelor.im.business.internal.room.dao.ImUserDao;
import com.evbelor.im.business.internal.room.dao.LastMessageWithDoctorDao;
import com.evbelor.im.business.internal.room.dao.MessageSendDao;
import com.evbelor.im.business.internal.room.dao.MessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.dao.MsgMedicalServiceDao;
import com.evbelor.im.business.internal.room.dao.NotificationMessageDao;
import com.evbelor.im.business.internal.room.entity.DoctorReadMessage;
import com.evbelor.im.business.internal.room.entity.ImDoctorInfo;
import com.evbelor.im.business.internal.room.entity.LastMessageWithDoctor;
import com.evbelor.im.business.internal.room.entity.MedicalServiceMessage;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;
import com.evbelor.im.business.internal.room.entity.NotificationMessage;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;

/**
 * The version must equal the end of the migration chain in Migrations, which ends at 14 to 15.
 * Raising it without adding a step leaves Room no path to upgrade an existing file. exportSchema
 * is off, so no schema file is written for later comparison.
 */
@Database(entities = {MessageSend.class, UserBasicInfo.class, MedicalServiceMessage.class, MessageSendFailMapping.class, DoctorReadMessage.class, ImDoctorInfo.class, LastMessageWithDoctor.class, NotificationMessage.class}, version = 15, exportSchema = false)
@TypeConverters(value = {RoomTypeConverters.class})
public abstract class AppDatabase extends androidx.room.RoomDatabase {
    public abstract MessageSendDao getMessageSendDao();

    public abstract ImUserDao getImUserDao();

    public abstract MsgMedicalServiceDao getMsgMedicalServiceDao();

    public abstract MessageSendFailMappingDao getMessageSendFailMappingDao();

    public abstract DoctorReadMessageDao getDoctorReadMessageDao();

    public abstract ImDoctorDao getImDoctorDao();

    public abstract LastMessageWithDoctorDao getLastMessageDao();

    public abstract NotificationMessageDao getNotificationMessageDao();
}
