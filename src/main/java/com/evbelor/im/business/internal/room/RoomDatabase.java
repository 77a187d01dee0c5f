/*
 * Holds a single process-wide handle on the signed-in user's Room database, together with the
 * wrapper objects around its DAOs. getInstance builds the handle lazily from the client's app
 * context. It rebuilds the handle whenever it is missing, has no database, or reports the database
 * as closed. Every static getter goes through getInstance under the class lock. Construction names
 * the file after the user id, moves a database left in external app storage into the databases
 * directory, then opens the file with the migrations and creates the wrappers. close releases all
 * of it, so the next call builds a fresh handle.
 */
package com.evbelor.im.business.internal.room;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl;
import com.evbelor.im.business.internal.room.bus.NotificationMessageImpl;
import com.evbelor.im.business.internal.room.dao.DoctorReadMessageDaoFact;
import com.evbelor.im.business.internal.room.dao.IDoctorReadMessageDao;
import com.evbelor.im.business.internal.room.dao.IImUserDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.dao.IMsgMedicalServiceDao;
import com.evbelor.im.business.internal.room.dao.ImDoctorDaoFact;
import com.evbelor.im.business.internal.room.dao.ImUserDaoFact;
import com.evbelor.im.business.internal.room.dao.MessageSendDaoFact;
import com.evbelor.im.business.internal.room.dao.MessageSendFailMappingDaoFact;
import com.evbelor.im.business.internal.room.dao.MsgMedicalServiceDaoFact;
import com.evbelor.im.business.internal.utils.MD5Util;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.util.FileUtil;

import java.io.File;

public class RoomDatabase {
    /**
     * Per-user file name, for example u42.msg for user id 42. It stays null when no user info
     * provider is set.
     */
    private String DB_NAME;
    private AppDatabase appDatabase;
    private Context context;
    private static RoomDatabase instance;
    private IMessageSendDao messageSendDaoFact;
    private IImUserDao imUserDaoFact;
    private IMsgMedicalServiceDao msgMedicalServiceDao;
    private IMessageSendFailMappingDao messageSendFailMappingDaoFact;
    private IDoctorReadMessageDao doctorReadMessageDao;
    private ImDoctorDaoFact imDoctorDaoFact;
    private LastMessageWithDoctorImpl lastMessageWithDoctor;
    private NotificationMessageImpl notificationMessageImpl;

    private RoomDatabase(Context context) {
        this.context = context;
        // Without a user info provider nothing is opened, and appDatabase and all wrappers stay
        // null. getInstance then builds a new instance on every call, and the static getters
        // return null.
        if (null != ConsultImClient.get().getUserInfoProvider()) {
            DB_NAME = String.format("u%d.msg", ConsultImClient.get().getUserInfoProvider().userId());
            LogUtils.log2File(RoomDatabase.class.getSimpleName(), "RoomDatabase... DB_NAME=" + DB_NAME);
            //旧版本数据库迁移到新版本数据库
            migrateDB(context);
            // migrateDB runs before Room opens the file, so any copied file is the one Room
            // upgrades through the migrations. allowMainThreadQueries stops Room from throwing on
            // queries issued on the main thread.
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, DB_NAME).allowMainThreadQueries().addMigrations(Migrations.getMigrations()).build();
            messageSendDaoFact = new MessageSendDaoFact(this, appDatabase.getMessageSendDao());
            imUserDaoFact = new ImUserDaoFact(appDatabase.getImUserDao(), this);
            msgMedicalServiceDao = new MsgMedicalServiceDaoFact(this, appDatabase.getMsgMedicalServiceDao());
            messageSendFailMappingDaoFact = new MessageSendFailMappingDaoFact(this, appDatabase.getMessageSendFailMappingDao());
            doctorReadMessageDao = new DoctorReadMessageDaoFact(this, appDatabase.getDoctorReadMessageDao());
            imDoctorDaoFact = new ImDoctorDaoFact(appDatabase.getImDoctorDao());
            lastMessageWithDoctor = new LastMessageWithDoctorImpl(appDatabase.getLastMessageDao());
            notificationMessageImpl = new NotificationMessageImpl(this, appDatabase.getNotificationMessageDao());
        }
    }
    /**
     * 关闭数据库
     */
    public static void close() {
        LogUtils.log2File(RoomDatabase.class.getSimpleName(), "RoomDatabase close ");
        // Shares the class lock with getInstance, so a close cannot interleave with building or
        // reading the handle.
        synchronized (RoomDatabase.class) {
            if (instance != null) {
                instance.onDestroy();
            }
        }
    }

    /**
     * Copies the file with attempt counter i, allowing up to four tries (i from 0 to 3). A failed
     * copy or an MD5 mismatch deletes the target and recurses with i+1. A matching MD5 deletes the
     * source. If all four tries fail, the call with i=4 returns at once, leaving the source in
     * place and no target.
     */
    private void copy(int i, File oldDB, File newDB) {
        if (i > 3) {
            return;
        }
        if (oldDB == null) {
            return;
        }
        if (newDB == null) {
            return;
        }
        boolean flag = FileUtil.copyFile(oldDB, newDB);
        i++;
        if (!flag) {
            FileUtil.deleteFile(newDB);
            copy(i, oldDB, newDB);
            return;
        }
        if (MD5Util.compareMd5ForFiles(oldDB, newDB)) {
            FileUtil.deleteFile(oldDB);
            return;
        }
        FileUtil.deleteFile(newDB);
        //copy失败重试
        copy(i, oldDB, newDB);
    }

    public static IDoctorReadMessageDao getDoctorReadMessageDao() {
        synchronized (RoomDatabase.class) {
            return getInstance().doctorReadMessageDao;
        }
    }

    public static ImDoctorDaoFact getImDoctorDao() {
        synchronized (RoomDatabase.class) {
            return getInstance().imDoctorDaoFact;
        }
    }

    public static IImUserDao getImUserDaoFact() {
        synchronized (RoomDatabase.class) {
            return getInstance().imUserDaoFact;
        }
    }

    /**
     * 线程安全的单例模式
     */
    public static final RoomDatabase getInstance() {
        // The class monitor is reentrant, so static getters that already hold it can call in here.
        // An instance whose appDatabase is null or reports not open is replaced by a newly built
        // one.
        synchronized (RoomDatabase.class) {
            if (instance == null || instance.appDatabase == null || !instance.appDatabase.isOpen()) {
                instance = new RoomDatabase(ConsultImClient.get().getAppContext());
            }
            return instance;
        }
    }

    public static LastMessageWithDoctorImpl getLastMessageDao() {
        synchronized (RoomDatabase.class) {
            return getInstance().lastMessageWithDoctor;
        }
    }

    public static IMessageSendDao getMessageSendDaoFact() {
        synchronized (RoomDatabase.class) {
            return getInstance().messageSendDaoFact;
        }
    }

    public static IMessageSendFailMappingDao getMessageSendFailMappingDaoFact() {
        synchronized (RoomDatabase.class) {
            return getInstance().messageSendFailMappingDaoFact;
        }
    }

    public static IMsgMedicalServiceDao getMsgMedicalServiceDao() {
        synchronized (RoomDatabase.class) {
            return getInstance().msgMedicalServiceDao;
        }
    }


    public static NotificationMessageImpl getNotificationMessageDao() {
        synchronized (RoomDatabase.class) {
            return getInstance().notificationMessageImpl;
        }
    }

    /**
     * 移动消息数据库文件至应用文件目录下
     * 目标将 SDCard/Android/data/应用包名/files/u(userId).msg 迁移至
     * 手机存储应用专属目录 /data/data/应用包名/databases 下面
     */
    private void migrateDB(Context context) {
        // Returns early at each missing piece. It copies only when the old file exists and the new
        // one does not, so an existing internal database is never overwritten.
        if (context == null) return;
        String oldPath = getOldDBPath(context);
        if (TextUtils.isEmpty(oldPath)) return;
        File oldDB = new File(oldPath);
        if (!oldDB.exists()) return;
        String newPath = getNewDBPath(context);
        if (TextUtils.isEmpty(newPath)) return;
        File newDB = new File(newPath);
        if (!newDB.exists()) {
           copy(0, oldDB, newDB);
        }
    }

    /**
     * 释放引用并关闭数据库
     */
    private void onDestroy() {
        // Runs only from close(), under the class lock. Setting instance to null makes the next
        // getInstance build a new handle.
        messageSendDaoFact = null;
        imUserDaoFact = null;
        msgMedicalServiceDao = null;
        messageSendFailMappingDaoFact = null;
        doctorReadMessageDao = null;
        imDoctorDaoFact = null;
        lastMessageWithDoctor = null;
        notificationMessageImpl = null;
        if (appDatabase != null) {
            appDatabase.close();
        }
        context = null;
        instance = null;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取新版路径
     * /data/data/应用包名/databases 下面
     */
    public String getNewDBPath(Context context) {
        if (TextUtils.isEmpty(DB_NAME)) return "";
        if (context == null) return "";
        File file = context.getDatabasePath(DB_NAME);
        if (file == null) return "";
        return file.getPath();
    }

    /**
     * 获取旧版的目录
     * SDCard/Android/data/应用包名/files/u(userId).msg
     */
    public String getOldDBPath(Context context) {
        if (TextUtils.isEmpty(DB_NAME)) return "";
        if (context == null) return "";
        // getExternalFilesDir returns null when shared storage is unavailable. In that case no old
        // path is reported and migrateDB skips the move.
        File path = context.getExternalFilesDir(null);
        if (path != null && path.exists()) {
            return path.getAbsolutePath() + File.separator + DB_NAME;
        }
        return "";

    }

    /**
     * 获取数据库的 OpenHelper
     */
    public SupportSQLiteOpenHelper getOpenHelper() {
        // Null while no database was opened, for example when no user info provider was set.
        if (getAppDatabase() == null) return null;
        return getAppDatabase().getOpenHelper();
    }

}
