/*
 * Supplies Room with the upgrade steps that take an on-disk message database from schema version 1
 * to 15, one Migration per adjacent pair of versions. Most steps run raw ALTER or CREATE
 * statements against msgImList and related tables. The 7 to 8 step, MoveDBMigration, instead
 * rebuilds four whole tables. It renames each table, recreates it from a fixed CREATE statement,
 * and copies the matching columns across, filling defaults for new columns. It then drops the
 * renamed copy. Room applies whichever steps lie between the stored version and the declared one,
 * in ascending order.
 */
package com.evbelor.im.business.internal.room;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evbelor.im.business.log.LogUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Migrations {

    /**
     * Builds a new array on each call. Room looks steps up by their start and end versions, so
     * array order does not matter. The chain does have to run from 1 to 15 without a gap.
     */
    public static final Migration[] getMigrations() {
        Migration migration12=new Migration(1,2) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                // A failing ALTER, for example because the column already exists, is caught and
                // ignored so the upgrade continues. The same pattern repeats through the 6 to 7
                // step.
                try {
                    database.execSQL("alter TABLE msgImList ADD uuid varchar(64);");
                } catch (Exception e) {

                }
                try {
                    database.execSQL("alter TABLE msgDdList ADD uuid varchar(64);");
                } catch (Exception e) {

                }
            }
        };
        Migration migration23 =new Migration(2,3) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    // Each index is dropped and then created with IF NOT EXISTS. This replaces any
                    // earlier index of the same name with one on msgId, and lets the step run
                    // again without error.
                    database.execSQL("drop index if exists msgImList_idx1;");
                    //新增索引 based on msgId
                    database.execSQL("create index if not exists msgImList_idx1 on msgImList(msgId);");
                    database.execSQL("drop index if exists msgDdList_idx1;");
                    //新增索引 based on msgId
                    database.execSQL("create index if not exists msgDdList_idx1 on msgDdList(msgId);");
                } catch (Exception e) {

                }
            }
        };
        Migration migration34 =new Migration(3,4) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    database.execSQL("alter TABLE msgImList ADD fromType int;");
                } catch (Exception e) {

                }
            }
        };
        Migration migration45 =new Migration(4,5) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    database.execSQL("alter TABLE msgImList ADD feature varchar;");
                } catch (Exception e) {

                }
            }
        };

        Migration migration56 =new Migration(5,6) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                try {
                    database.execSQL("alter TABLE msgImList ADD feature varchar;");
                } catch (Exception e) {

                }
            }
        };
        Migration migration67 =new Migration(6,7) {
            @Override
            public void migrate(@NonNull SupportSQLiteDatabase database) {
                LogUtils.log2File(getClass().getSimpleName(),"migrate--> 6 to 7 ");
                try {
                    // SQLite only adds a NOT NULL column to an existing table when a non-null
                    // default is given. Every existing row then reads 0.
                    database.execSQL("alter TABLE msgImList ADD isAudioRead INTEGER default 0  NOT NULL ;");
                } catch (Exception e) {
                }
            }
        };
        // Rebuilds tables instead of altering them; see MoveDBMigration below.
        Migration migration78 = new MoveDBMigration();
        Migration migration89 = new Migration(8,9) {

            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                try {
                    // All three statements share one try. A failure in any of them skips the rest,
                    // and the exception is only printed, so the version still advances.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `read_message_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL)");
                    database.execSQL("alter TABLE msgImList ADD personId INTEGER default 0  NOT NULL ;");
                    database.execSQL("alter TABLE msgImList ADD videoStatus INTEGER default 0  NOT NULL ;");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        /**
         * 重建read_message_mapping表并迁移数据
         */
        Migration migration910 = new Migration(9,10) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                // The old index is dropped before the rename because SQLite keeps indexes attached
                // to a renamed table and index names are database-wide. Rows are copied without
                // id, so AUTOINCREMENT hands out fresh ids in insertion order. A failing statement
                // is printed, and the statements after it are skipped.
                try {
                    //先删除索引
                    database.execSQL("drop index if exists index_read_message_mapping_fromId_personId");
                    //1.修改原表为临时表
                    database.execSQL(String.format("ALTER TABLE %s RENAME TO %s ;","read_message_mapping","read_message_mapping_1"));
                    //2.创建新表
                    database.execSQL("CREATE TABLE IF NOT EXISTS `read_message_mapping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fromId` INTEGER NOT NULL, `personId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL)");
                    //3.迁移临时表数据入新表
                    database.execSQL("Insert into read_message_mapping( fromId, personId , messageId) select fromId,personId,messageId from read_message_mapping_1 ");
                    //4.删除临时表
                    database.execSQL(String.format(" DROP TABLE %s ", "read_message_mapping_1"));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // From this step on there is no try. Any failing statement propagates out of migrate, so
        // the upgrade aborts and Room does not open the database.
        Migration migration1011 = new Migration(10,11) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                //历史消息
                database.execSQL("alter TABLE msgImList ADD planes INTEGER default 0  NOT NULL ;");
                database.execSQL("alter TABLE msgImList ADD nickName TEXT ;");
                database.execSQL("alter TABLE msgImList ADD userIconUrl TEXT  ;");
            }
        };
        // The column is named delete, an SQL keyword, so every statement that touches it must keep
        // it in backticks.
        Migration migration1112 = new Migration(11,12) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                //历史消息
                database.execSQL("alter TABLE msgImList ADD `delete` INTEGER default 0  NOT NULL ;");
            }
        };
        Migration migration1213 = new Migration(12,13) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                //医生关系表
                database.execSQL("alter TABLE imDoctor ADD groupId INTEGER ;");
                database.execSQL("alter TABLE imDoctor ADD docName TEXT  ;");
                database.execSQL("alter TABLE imDoctor ADD avatar TEXT  ;");
            }
        };
        Migration migration1314 = new Migration(13,14) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                //医生历史消息表 加字段gid
                database.execSQL("alter TABLE last_message_with_doctor ADD gid TEXT ;");
            }
        };
        // This is a plain CREATE TABLE without IF NOT EXISTS. If notification_message is already
        // present, the statement fails and the upgrade aborts.
        Migration migration1415 = new Migration(14,15) {
            @Override
            public void migrate(@androidx.annotation.NonNull SupportSQLiteDatabase database) {
                //新建通知消息表
                database.execSQL("CREATE TABLE `notification_message` (`id` INTEGER NOT NULL, `userId` TEXT, `msgId` TEXT, `msgTime` TEXT,`bizType` TEXT,`message` Text,`isRead` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            }
        };
        return new Migration[]{migration12, migration23,migration34,migration45,migration56,migration67,migration78,migration89,migration910,migration1011,migration1112,migration1213,migration1314,migration1415};
    }
    /**
     * Drop传统的数据库的方式会丢失数据，所以我们来做了一个数据迁移，这样就可以保证在更新版本的升级表结构的时候数据不丢失
     */
    static
    public class MoveDBMigration extends Migration {

        /**
         * CREATE statements for imUser, t_medical_service_msg, msgImErrorMapping and msgImList, at
         * indexes 0 to 3, in the order migrate passes them to moveTable. The copy step reads the
         * target columns from whatever table these statements create.
         */
        String[] tableSQL = new String[]{
                "CREATE TABLE IF NOT EXISTS `imUser` (`uId` INTEGER NOT NULL, `userIconUrl` TEXT, `nickName` TEXT, `ext0` TEXT, `ext1` TEXT, `ext2` TEXT, PRIMARY KEY(`uId`))",
                "CREATE TABLE IF NOT EXISTS `t_medical_service_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `msg_id` INTEGER NOT NULL, `content` TEXT, `is_read` INTEGER NOT NULL, `push_time` INTEGER NOT NULL, `title` TEXT, `summary` TEXT, `ext_data` TEXT, `ext_001` TEXT, `text_002` TEXT, `text_003` TEXT, `int_001` INTEGER NOT NULL, `int_002` INTEGER NOT NULL, `int_0003` INTEGER NOT NULL, `is_click` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `msgImErrorMapping` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `previousMsgId` INTEGER NOT NULL, `_imid` INTEGER NOT NULL, `msgId` INTEGER NOT NULL, `uuid` TEXT)",
                "CREATE TABLE IF NOT EXISTS `msgImList` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` INTEGER NOT NULL, `previousMsgId` INTEGER NOT NULL, `uuid` TEXT, `chatId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `msgText` TEXT, `msgImgUrl` TEXT, `msgAudioUrl` TEXT, `realDoctorId` INTEGER NOT NULL, `fromId` INTEGER NOT NULL, `toId` INTEGER NOT NULL, `imageScale` TEXT, `audioLength` INTEGER NOT NULL, `msgSendDate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `hasNew` INTEGER NOT NULL, `fromType` INTEGER NOT NULL, `isAudioRead` INTEGER NOT NULL, `feature` TEXT)"
        };

        public MoveDBMigration() {
            super(7, 8);
        }

        /**
         * 检查表是否存在
         *
         * @param tableName 表名称
         * @param database  数据库
         * @return 是否存在
         */
        private boolean checkTableExist(@NonNull String tableName, @NonNull SupportSQLiteDatabase database) {
            // The query matches any schema object in sqlite_master with exactly this name, and a
            // count above zero means it exists. The finally block closes the cursor on both return
            // paths.
            Cursor cursor = database.query("select name from sqlite_master where name='" + tableName + "'");
            try {
                if (cursor.getCount() <= 0) {
                    return false;
                }
                cursor.moveToFirst();
            } finally {
                cursor.close();
            }
            return true;
        }

        private void execSQL(String sql, SupportSQLiteDatabase database) {
            database.execSQL(sql);
        }

        /**
         * 移动数据时数据不用读出再插入数据库
         * 返回需要执行的sql
         *
         * @param database   数据库
         * @param oldTable   保存数据的临时表
         * @param newTable   目标表
         * @return 返回需要执行的sql
         */
        private String getMoveDataSql(@NonNull SupportSQLiteDatabase database,
                                      @NonNull String oldTable,
                                      @NonNull String newTable) {
            // The two placeholders are filled with the target column list and a SELECT over the
            // temporary table. SQLite therefore copies the rows itself in a single INSERT ...
            // SELECT.
            String sql = " insert into " + newTable + " (%s) %s";
            StringBuffer inFiled = new StringBuffer();
            StringBuffer outFiled = new StringBuffer(" select ");
            Map<String, TableInfo.Column> oldColumns = readColumns(database, oldTable);
            Map<String, TableInfo.Column> newColumns = readColumns(database, newTable);
            /*
             * 去交集生成新的执行语句
             */
            Iterator<String> iterator = newColumns.keySet().iterator();
            // Only the new table's columns are walked, so a column that exists only in the old
            // table is not copied. Both lists grow in the same iteration, so position k of the
            // insert list always pairs with position k of the select list, whatever order the
            // HashMap yields.
            while (iterator.hasNext()) {
                String columnName = iterator.next();
                TableInfo.Column column = newColumns.get(columnName);
                TableInfo.Column oldColumn = oldColumns.get(columnName);
                // A column missing from the old table gets a literal. INTEGER or REAL affinity
                // gets 0, a NOT NULL text column gets '', and a nullable text column is left out
                // so it takes NULL. Example: an old msgImList without isAudioRead adds isAudioRead
                // to the insert list and 0 as isAudioRead to the select list.
                if (oldColumn == null) {
                    if (column.affinity == ColumnInfo.INTEGER || column.affinity == ColumnInfo.REAL) {
                        inFiled.append(columnName + ",");
                        outFiled.append(" 0  as " + columnName + ",");
                    } else if (column.notNull) {
                        inFiled.append(columnName + ",");
                        outFiled.append(" '' as " + columnName + ",");
                    }
                } else {
                    inFiled.append(columnName + ",");
                    // Existing numeric columns are wrapped as IFNULL(col,0) because the rebuilt
                    // tables declare them NOT NULL. Columns added earlier by ALTER, such as
                    // fromType int, may still hold NULL.
                    if (column.affinity == ColumnInfo.INTEGER || column.affinity == ColumnInfo.REAL) {
                        outFiled.append(String.format(" IFNULL(%s,0),", columnName));
                    } else {
                        outFiled.append(columnName + ",");
                    }
                }
            }
            inFiled.deleteCharAt(inFiled.length() - 1);
            outFiled.deleteCharAt(outFiled.length() - 1);
            outFiled.append(" from " + oldTable);
            // Example result: insert into imUser (uId,nickName) select IFNULL(uId,0),nickName from
            // imUser_<millis>, after the trailing commas have been stripped above.
            sql = String.format(sql, inFiled.toString(), outFiled.toString());
            return sql;
        }

        /**
         * 数据表迁移
         *
         * @param tabName    表名称
         * @param createSql  如果主表不存在则执行创表语句
         * @param database   数据库
         */
        private void moveTable(String tabName, String createSql, SupportSQLiteDatabase database) {
            // If the table never existed, it is simply created empty and nothing is copied.
            if (!checkTableExist(tabName, database)) {
                execSQL(createSql, database);
                return;
            }
            // Renaming first frees the name. Without it, the CREATE IF NOT EXISTS that follows
            // would find the old table and do nothing. The millisecond suffix keeps the temporary
            // name apart from the live table.
            String tampTabName = tabName + "_" + Calendar.getInstance().getTimeInMillis();
            execSQL(String.format("ALTER TABLE %s RENAME TO %s ;", tabName, tampTabName), database);
            execSQL(createSql, database);
            execSQL(getMoveDataSql(database, tampTabName, tabName), database);
            // Dropping the temporary table also drops any index still attached to it after the
            // rename.
            execSQL(String.format(" DROP TABLE %s ", tampTabName), database);
        }

        /**
         * Read existing column info from a table.
         *
         * @return A map from column names to Column objects that includes all current
         *         columns in the table.
         */
        private Map<String, TableInfo.Column> readColumns(SupportSQLiteDatabase database, String tableName) {
            Cursor cursor = database.query("PRAGMA table_info(`" + tableName + "`)");
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            try {
                if (cursor.getColumnCount() > 0) {
                    int nameIndex = cursor.getColumnIndex("name");
                    int typeIndex = cursor.getColumnIndex("type");
                    int notNullIndex = cursor.getColumnIndex("notnull");
                    int pkIndex = cursor.getColumnIndex("pk");
                    while (cursor.moveToNext()) {
                        final String name = cursor.getString(nameIndex);
                        final String type = cursor.getString(typeIndex);
                        final boolean notNull = 0 != cursor.getInt(notNullIndex);
                        // pk is the column's 1-based position within the primary key, or 0 for a
                        // column outside it.
                        final int primaryKeyPosition = cursor.getInt(pkIndex);

                        TableInfo.Column column = new TableInfo.Column(name, type, notNull, primaryKeyPosition);
                        columns.put(name, column);
                    }
                }

            } finally {
                cursor.close();
            }

            return columns;
        }

        /**
         * Only msgImList gets its indexes dropped and rebuilt around the move. Its three CREATE
         * INDEX statements have no IF NOT EXISTS, so each may run only once per upgrade.
         */
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            moveTable("imUser", tableSQL[0], database);
            moveTable("t_medical_service_msg", tableSQL[1], database);
            moveTable("msgImErrorMapping", tableSQL[2], database);
            /*
             * move Table 操作中新建了表这会导致索引丢失，所以要删除老的索引然后在新建
             * 这么做很麻烦小心点不要多次执行同一条
             */
            execSQL("drop index if exists msgImList_idx1;", database);
            execSQL("drop index if exists msgImList_idx2;", database);
            execSQL("drop index if exists msgImList_idx3;", database);
            moveTable("msgImList", tableSQL[3], database);

            // The indexes are created after the copy, on the rebuilt table, so they cover all
            // copied rows.
            execSQL("CREATE  INDEX `msgImList_idx1` ON `msgImList` (`msgId`)", database);
            execSQL("CREATE  INDEX `msgImList_idx2` ON `msgImList` (`status`)", database);
            execSQL("CREATE  INDEX `msgImList_idx3` ON `msgImList` (`uuid`)", database);

        }
    }
}
