/*
 * Wraps notification-message storage work in cold flows that run on the IO dispatcher and do
 * nothing until collected. Each collection repeats the work. Bulk mark-read and delete run raw SQL
 * with bound parameters on the writable database, and each emits whether the statement ran. Upsert
 * and the queries go through the DAO. Every list query turns a null DAO result into an empty list,
 * so collectors never receive null lists.
 */
package com.evbelor.im.business.internal.room.bus

import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.business.internal.room.dao.NotificationMessageDao
import com.evbelor.im.business.internal.room.entity.NotificationMessage
import com.evbelor.im.business.model.NotificationCount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class NotificationMessageImpl(private val database: RoomDatabase,
                                       private val notificationMessageDao: NotificationMessageDao) : INotificationMessage {

    /**
     * Marks every row of the given bizType as read in one update statement. done turns true once
     * execSQL returns, so the flow emits true even when no row matched.
     */
    override fun clearUnreadByBizType(bizType: String): Flow<Boolean> {
        return flow {
            var done = false
            try {
                database.openHelper?.apply {
                    writableDatabase?.apply {
                        execSQL("update  notification_message set isRead=1 where bizType = ?", arrayOf<Any?>(bizType))
                        done = true
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            // Emits false when no helper or database was available or the update
            // threw; a failure is also printed.
            emit(done)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Same pattern as clearUnreadByBizType, keyed on msgId instead. An unknown msgId still emits
     * true because execSQL does not throw for zero matched rows.
     */
    override fun clearUnreadByMsgId(msgId: String): Flow<Boolean> {
        return flow {
            var done = false
            try {
                database.openHelper?.apply {
                    writableDatabase?.apply {
                        execSQL("update  notification_message set isRead=1 where msgId = ?", arrayOf<Any?>(msgId))
                        done = true
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            emit(done)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Deletes all rows for bizType in one statement. A bizType with no rows still emits true, and
     * false means the helper or database was missing or the delete threw.
     */
    override fun deleteByBizType(bizType: String): Flow<Boolean> {
        return flow {
            var done = false
            try {
                database.openHelper?.apply {
                    writableDatabase?.apply {
                        execSQL("delete from notification_message where bizType = ?", arrayOf<Any?>(bizType))
                        done = true
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            emit(done)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Upsert keyed on msgId. When a row already exists, its id is copied onto the incoming object
     * before update. The same possibly mutated object is emitted in both branches.
     */
    override fun insertOrUpdate(notificationMessage: NotificationMessage): Flow<NotificationMessage> {
        return flow {
            val message = notificationMessageDao.queryByMsgId(notificationMessage.msgId)
            if (message == null) {
                notificationMessageDao.insert(notificationMessage)
            } else {
                notificationMessage.id = message.id
                notificationMessageDao.update(notificationMessage)
            }
            emit(notificationMessage)
        }.flowOn(Dispatchers.IO)

    }

    override fun queryAllLastMessage(): Flow<List<NotificationMessage>> {
        return flow {
            val result = notificationMessageDao.queryAllLastMessage() ?: ArrayList()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun queryByBizType(bizType: String,
                                pageIndex: Int, limit: Int): Flow<List<NotificationMessage>> {
        return flow {
            // pageIndex is zero-based and is turned into a row offset: pageIndex 2 with limit 20
            // passes 40, so the page starts after the first 40 rows.
            val result = notificationMessageDao.queryByBizType(bizType, pageIndex * limit, limit) ?: ArrayList()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun queryCountByBizType(): Flow<List<NotificationCount>> {
        return flow {
            val result = notificationMessageDao.queryCountByBizType() ?: ArrayList()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun queryLastMessageByBizType(bizType: String): Flow<NotificationMessage?> {
        return flow {
            // The DAO yields a list, and only its first element is emitted. Emits null when the
            // list is empty or the DAO returned null.
            val result = notificationMessageDao.queryLastMessageByBizType(bizType) ?: ArrayList()
            emit(result.firstOrNull())
        }.flowOn(Dispatchers.IO)
    }

}
