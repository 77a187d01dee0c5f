/*
 * Exposes notification-message storage to React Native: each bridge method reads or updates rows
 * through a lazily cached DAO and reports back through a promise. Every promise-taking method
 * first checks that the DAO is available, and resolves with a -1 result map if it is not.
 * Otherwise it launches a coroutine on the main dispatcher and collects a DAO flow. Each value the
 * flow emits resolves the promise with a success map, and a thrown error resolves it with a -1 map
 * carrying the exception message. Result maps come from MessageListHelper.
 */
package com.evbelor.rnbridge.msglist

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.im.business.internal.room.bus.INotificationMessage
import com.evbelor.im.business.internal.room.entity.NotificationMessage
import com.evbelor.im.business.model.NotificationCount
import app.im.ImMessageConverter
import msglist.MessageListHelper
import app.json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class RNNotificationMessageModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    /**
     * Name the JavaScript side uses to look this module up.
     */
    override fun getName(): String = "RNNotificationMessageModule"

    /**
     * Cached DAO, filled by getDbDao; stays null until RoomDatabase hands one back.
     */
    private var notificationDao: INotificationMessage? = null

    /**
     * Returns the cached DAO, asking RoomDatabase only while the cache is still null, so later
     * calls after a success reuse the same instance.
     */
    private fun getDbDao(): INotificationMessage? {
        if(notificationDao == null) {
            notificationDao = RoomDatabase.getNotificationMessageDao()
        }

        return notificationDao
    }

    @ReactMethod
    fun queryMessageList(params: ReadableMap, promise: Promise) {
        val dbDao = getDbDao()
        if(dbDao == null) {
            promise.resolve(MessageListHelper.createResultMap(-1, "未读登录"))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            // A missing bizType becomes an empty string; page values are read as Long and narrowed
            // to Int.
            val bizType = ImMessageConverter.readString(params, "bizType") ?: ""
            val pageNumber = ImMessageConverter.readLong(params, "pageNumber").toInt()
            val pageSize = ImMessageConverter.readLong(params, "pageSize").toInt()

            dbDao.queryByBizType(bizType, pageNumber, pageSize)
                .catch {
                    it.printStackTrace()
                    promise.resolve(MessageListHelper.createResultMap(-1, it.message))
                }
                .collect {
                    // Keeps only each row's message text, and JsonUtils turns that list into a
                    // single string stored under "result".
                    val newList = ArrayList<String>()
                    it.forEach { newList.add(it.message) }

                    val mapData = MessageListHelper.createSuccessMap()
                    mapData.putString("result", JsonUtils.toJson(newList))
                    promise.resolve(mapData)
                }
        }
    }

    @ReactMethod
    fun queryUnreadCountAndLastMessage(promise: Promise) {
        if(getDbDao() == null) {
            promise.resolve(MessageListHelper.createResultMap(-1, "未读登录"))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            // Unread counts per bizType and the latest message per bizType come from two separate
            // flows.
            val flow1 = getDbDao()!!.queryCountByBizType()
            val flow2 = getDbDao()!!.queryAllLastMessage()

            // combine emits only after both flows have produced a value, then again whenever
            // either one changes.
            flow2.combine(flow1) {lastMessages: List<NotificationMessage>,
                                  unreadCounts: List<NotificationCount> ->
                val unreadCountMap = mutableMapOf<String, NotificationCount>()
                // Indexes counts by bizType so each last message can find its count; a repeated
                // bizType keeps the later entry.
                unreadCounts.forEach { unreadCount ->
                    unreadCountMap[unreadCount.bizType] = unreadCount
                }

                // 定义一个局部变量来保存最终的数据
                val childList = Arguments.createArray()

                // Builds one entry per last message; for example, counts [a→3] and messages for a
                // and b give [{count 3, bizType a, lastMessage …}, {bizType b, lastMessage …}].
                lastMessages.forEach { msg ->
                    val childMap = Arguments.createMap()
                    // The "count" key is only written when that bizType has a count entry, so
                    // entries without unread data omit it.
                    unreadCountMap[msg.bizType].let {
                        it?.let {
                            childMap.putInt("count", it.count)
                        }
                    }
                    childMap.putString("bizType", msg.bizType)
                    childMap.putString("lastMessage", msg.message)
                    childList.pushMap(childMap)
                }

                childList
            }.catch {
                it.printStackTrace()
                promise.resolve(MessageListHelper.createResultMap(-1, it.message))
            }.collect {
                val mapData = MessageListHelper.createSuccessMap()
                mapData.putArray("result", it)
                promise.resolve(mapData)
            }
        }
    }

    @ReactMethod
    fun clearUnreadByBizType(bizType: String, promise: Promise) {
        val dbDao = getDbDao()
        if(dbDao == null) {
            promise.resolve(MessageListHelper.createResultMap(-1, "未读登录"))
            return
        }

        // Runs MessageListHelper's clear in its own coroutine, not awaited; its outcome does not
        // decide what the promise resolves with.
        GlobalScope.launch(Dispatchers.Main) {
            MessageListHelper.clearUnreadByBizType(bizType)
        }

        GlobalScope.launch(Dispatchers.Main) {
            dbDao.clearUnreadByBizType(bizType)
                .catch {
                    it.printStackTrace()
                    promise.resolve(MessageListHelper.createResultMap(-1, it.message))
                }
                .collect {
                    // The DAO reports a Boolean: true resolves with the success map, and false
                    // resolves with a -1 "failed" map.
                    promise.resolve(if (it) MessageListHelper.createSuccessMap() else MessageListHelper.createResultMap(-1, "failed"))
                }
        }
    }

    @ReactMethod
    fun clearUnreadByMsgID(msgId: String, promise: Promise) {
        val dbDao = getDbDao()
        if(dbDao == null) {
            promise.resolve(MessageListHelper.createResultMap(-1, "未读登录"))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            dbDao.clearUnreadByMsgId(msgId)
                .catch {
                    it.printStackTrace()
                    promise.resolve(MessageListHelper.createResultMap(-1, it.message))
                }
                .collect {
                    // Same Boolean-to-result mapping as the bizType clear, for a single message
                    // id.
                    promise.resolve(if (it) MessageListHelper.createSuccessMap() else MessageListHelper.createResultMap(-1, "failed"))
                }
        }
    }

    @ReactMethod
    fun deleteByBizType(bizType: String, promise: Promise) {
        val dbDao = getDbDao()
        if(dbDao == null) {
            promise.resolve(MessageListHelper.createResultMap(-1, "未读登录"))
            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            dbDao.deleteByBizType(bizType)
                .catch {
                    it.printStackTrace()
                    promise.resolve(MessageListHelper.createResultMap(-1, it.message))
                }
                .collect {
                    // A true result from the delete gives the success map; false gives a -1
                    // "failed" map.
                    promise.resolve(if (it) MessageListHelper.createSuccessMap() else MessageListHelper.createResultMap(-1, "failed"))
                }
        }
    }

    @ReactMethod
    fun requestData() {
        GlobalScope.launch(Dispatchers.Main) {
            MessageListHelper.requestMyNewsWithImmediate()
        }
    }
}
