/*
 * Moves cached push notifications into the local Room notification table. readNotificationSaveDb
 * handles the cached JSON at once when CachedNews has loaded, and otherwise leaves its listener in
 * CachedNews.pendingCallback. The listener parses a MsgList and passes each activity, order and
 * system message to insertDb, which starts its own IO coroutine for every message.
 */
package com.evbelor.initialize

import app.auth.TokenHolder
import app.json.JsonUtils
import app.scheme.CachedNews
import com.evbelor.hospital.module.home.data.bean.MessageOV
import com.evbelor.hospital.module.home.data.bean.MsgList
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.business.internal.room.bus.INotificationMessage
import com.evbelor.im.business.internal.room.entity.NotificationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

object TempMessageListHelper {

    fun readNotificationSaveDb() {

        GlobalScope.launch(Dispatchers.IO) {
            // A null or empty string saves nothing and leaves the cache untouched.
            val pushStringListener: (String?) -> Unit = { pushString: String? ->
                if (pushString != null && pushString.isNotEmpty()) {
                    val notificationMessageDao = RoomDatabase.getNotificationMessageDao()
                    // An exception while reading or walking the lists is printed and the remaining
                    // items are skipped. The cached push data is still cleared afterwards.
                    try {
                        val messageList = JsonUtils.fromJson(MsgList::class.java, pushString) as MsgList

                        // Lists are walked activity, order, then system, but each insert runs in
                        // its own coroutine. Writes can therefore finish in any order, and after
                        // the cache below is cleared.
                        for (ov in messageList.activityNews.news) {
                            insertDb(notificationMessageDao, ov)
                        }
                        for (ov in messageList.orderNews.news) {
                            insertDb(notificationMessageDao, ov)

                        }
                        for (ov in messageList.systemNews.news) {
                            insertDb(notificationMessageDao, ov)
                        }//系统
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    // 清除已缓存的推送数据
                    CachedNews.dataStore?.saveString("_pushDataKey", "")
                }
            }
            if (CachedNews.loaded) {
                pushStringListener(CachedNews.cachedValue)
            } else {
                CachedNews.pendingCallback = pushStringListener
            }
        }
    }

    private fun insertDb(
        dbDao: INotificationMessage, ov: MessageOV
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            var notificationMessage: NotificationMessage = NotificationMessage()
            // Rows are stamped with the current operator number and start unread (isRead = 0). The
            // whole message is kept as JSON in the message field.
            notificationMessage.userId = TokenHolder.currentOperatorNo()
            notificationMessage.msgId = ov.msgId
            notificationMessage.msgTime = ov.msgTime
            notificationMessage.bizType = ov.bizType
            notificationMessage.isRead = 0
            notificationMessage.message = JsonUtils.toJson(ov)
            // The returned flow does nothing until it is collected, so the empty collect is what
            // runs the write. Errors are printed and dropped.
            dbDao.insertOrUpdate(notificationMessage).catch { it.printStackTrace() }.collect { }
        }
    }

}
