/*
 * Keeps the push-notification inbox as one JSON-serialized MsgList read from CachedNews, split
 * into system, order_notice and discount categories. Each method parses the cached JSON, changes
 * the MsgList and, when it writes, serializes it back under "_pushDataKey" through the nullable
 * dataStore, so with no dataStore the change is not stored. updateNotifyDataList merges a batch of
 * incoming pushes and returns the merged list, which getAllMsg(MsgList) then sorts for display.
 * readNotifyDataBox and removeNotifyDataBox each clear one category. Category keys are matched as
 * exact strings, and unknown keys change nothing.
 */
package com.evbelor.hospital.module.home.push

import app.scheme.CachedNews
import app.json.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evbelor.hospital.module.home.data.bean.MessageOV
import com.evbelor.hospital.module.home.data.bean.MsgList
import com.evbelor.hospital.module.home.data.bean.News

object JPushDataUtil {
    const val PUSH_DATA_UTIL = "push_data_util"//--极光推送相关
    const val PUSH_DATA =
        "key_push_data"
    const val EXTRA_EXTRA = "cn.jpush.android.EXTRA"

    /**
     * 对数据的增删改查       消息通知数据类对象
     */

    fun getAllMsg(): MutableList<News> {
        // Returns the stored categories unsorted, in the fixed order activity, system, order; with
        // an empty cache they come from a default MsgList().
        val notifyDataList = mutableListOf<News>()
        val msgDataJson = CachedNews.cachedValue
        var msgList = MsgList()
        if (!msgDataJson.isNullOrEmpty()) {
            msgList = JsonUtils.fromJson(MsgList::class.java, msgDataJson)
        }
        notifyDataList.add(msgList.activityNews)
        notifyDataList.add(msgList.systemNews)
        notifyDataList.add(msgList.orderNews)
        return notifyDataList
    }

    fun getAllMsgCount(): Int {
        val msgDataJson = CachedNews.cachedValue
        var msgCount = 0
        if (!msgDataJson.isNullOrEmpty()) {
            val msgList = JsonUtils.fromJson(MsgList::class.java, msgDataJson)
            // Sums the stored unreadCount counters rather than counting unread flags, so 2
            // discount + 3 order + 0 system gives 5; an empty cache gives 0.
            msgCount =
                msgList.activityNews.unreadCount + msgList.orderNews.unreadCount + msgList.systemNews.unreadCount
        }
        return msgCount
    }

    /**
     * 获取未读消息数量
     */
    fun getUnreadCount(news: MutableList<MessageOV>): Int {
        // Counts messages whose unread flag is set; an empty list gives 0.
        return news.count { it.unread }
    }

    //bizType:system/order_notice/discount
    fun readNotifyDataBox(key: String) {
        //news    bizType:system/order_notice/discount
        val msgDataJson = CachedNews.cachedValue
        // With no cached JSON, nothing is marked or saved.
        if (!msgDataJson.isNullOrEmpty()) {
            val msgList = JsonUtils.fromJson(MsgList::class.java, msgDataJson)
            // Clears both the per-message unread flags and the category counter, so both read as
            // zero afterwards; an unrecognised key changes nothing, but the list is still
            // re-saved.
            when (key) {
                "system" ->{
                    msgList.systemNews.news.forEach {
                        it.unread = false
                    }
                    msgList.systemNews.unreadCount = 0
                }

                "order_notice" ->{
                    msgList.orderNews.news.forEach {
                        it.unread = false
                    }
                    msgList.orderNews.unreadCount = 0

                }

                "discount" ->{
                    msgList.activityNews.news.forEach {
                        it.unread = false
                    }
                    msgList.activityNews.unreadCount = 0

                }
            }
            val msgListJson = JsonUtils.toJson(msgList)
            // Saving goes through a nullable dataStore, so when none is set the change is dropped
            // silently.
            CachedNews.dataStore?.saveString("_pushDataKey", msgListJson)
        }
    }

    fun removeNotifyDataBox(key: String) {
        val msgDataJson = CachedNews.cachedValue
        if (!msgDataJson.isNullOrEmpty()) {
            val msgList = JsonUtils.fromJson(MsgList::class.java, msgDataJson)
            // Replaces the chosen category with an empty News that keeps its bizType, which
            // discards that category's messages and counter; the other two categories are kept as
            // stored.
            when (key) {
                "system" ->{
                    msgList.systemNews = News(bizType = "system")
                }

                "order_notice" ->{
                    msgList.orderNews = News(bizType = "order_notice")
                }

                "discount" ->{
                    msgList.activityNews = News(bizType = "discount")
                }
            }
            val msgListJson = JsonUtils.toJson(msgList)
            CachedNews.dataStore?.saveString("_pushDataKey", msgListJson)
        }
    }

    fun updateNotifyDataList(
        pushDataList: MutableList<MessageOV>):MsgList {
        LogUtils.d(pushDataList)
        val msgDataJson = CachedNews.cachedValue

        // When something is cached, the pushes are merged into it; otherwise a new MsgList is
        // built from the pushes alone.
        if (!msgDataJson.isNullOrEmpty()) {
            val msgList = JsonUtils.fromJson(MsgList::class.java, msgDataJson)
            // New messages are collected per category and appended only after the loop, so the
            // stored-list scans never see them; two pushes in one batch with the same new msgId
            // are therefore both appended.
            val activityMsgList = mutableListOf<MessageOV>()
            val orderMsgList = mutableListOf<MessageOV>()
            val systemMsgList = mutableListOf<MessageOV>()
            pushDataList.forEach {
                it.run {
                    // Pushes with any other bizType are dropped.
                    when (bizType) {
                        "system" ->{
                            if (ObjectUtils.isNotEmpty(msgList.systemNews.news)) {
                                // update every stored message with the same id, otherwise queue it as new
                                var isExist = false
                                for (i in msgList.systemNews.news.indices) {
                                    // Only msgTime, actionUrl and displayType are overwritten, so
                                    // the stored unread flag and other fields are kept; the loop
                                    // does not stop at a match, so every stored entry with this
                                    // msgId is updated.
                                    if (msgList.systemNews.news[i].msgId == msgId) {
                                        msgList.systemNews.news[i].msgTime = this.msgTime
                                        msgList.systemNews.news[i].actionUrl = this.actionUrl
                                        msgList.systemNews.news[i].displayType = this.displayType
                                        isExist = true
                                    }
                                }
                                if (!isExist) {
                                    systemMsgList.add(this)
                                }
                            }else{
                                systemMsgList.add(this)
                            }
                        }

                        "order_notice" ->{
                            // Same merge as the system branch, run against orderNews.
                            if (ObjectUtils.isNotEmpty(msgList.orderNews.news)) {
                                var isExist = false
                                for (i in msgList.orderNews.news.indices) {
                                    if (msgList.orderNews.news[i].msgId == msgId) {
                                        msgList.orderNews.news[i].msgTime = this.msgTime
                                        msgList.orderNews.news[i].actionUrl = this.actionUrl
                                        msgList.orderNews.news[i].displayType = this.displayType
                                        isExist = true
                                    }
                                }
                                if (!isExist) {
                                    orderMsgList.add(this)
                                }
                            }else{
                                orderMsgList.add(this)
                            }
                        }

                        "discount" ->{
                            if (ObjectUtils.isNotEmpty(msgList.activityNews.news)) {
                                var isExist = false
                                for (i in msgList.activityNews.news.indices) {
                                    if (msgList.activityNews.news[i].msgId == msgId) {
                                        msgList.activityNews.news[i].msgTime = this.msgTime
                                        msgList.activityNews.news[i].actionUrl = this.actionUrl
                                        msgList.activityNews.news[i].displayType = this.displayType
                                        isExist = true
                                    }
                                }
                                if (!isExist) {
                                    activityMsgList.add(this)
                                }
                            }else{
                                activityMsgList.add(this)
                            }
                        }
                    }
                }
            }

            // Neither branch touches unreadCount, so getAllMsgCount does not count the pushes
            // added here.
            msgList.systemNews.news.addAll(systemMsgList)
            msgList.orderNews.news.addAll(orderMsgList)
            msgList.activityNews.news.addAll(activityMsgList)
            val msgListJson = JsonUtils.toJson(msgList)
            CachedNews.dataStore?.saveString("_pushDataKey", msgListJson)
            // The merged list is returned even when dataStore is null and nothing was saved.
            return msgList
        } else {
            // No deduplication happens here: every push with a known bizType is added as it is.
            var msgList = MsgList()
            pushDataList.forEach {
                it.run {
                    when (bizType) {
                        "system" ->msgList.systemNews.news.add(this)
                        "order_notice" ->msgList.orderNews.news.add(this)
                        "discount" ->msgList.activityNews.news.add(this)
                    }
                }
            }
            val msgListJson = JsonUtils.toJson(msgList)
            CachedNews.dataStore?.saveString("_pushDataKey", msgListJson)
            return msgList
        }
    }

    fun getAllMsg(msgList: MsgList): MutableList<News> {
        val notifyDataList = mutableListOf<News>()

        // Sorts each category in place by msgTime, newest first, so the caller's MsgList changes
        // too; a list with 0 or 1 entries is left as it is.
        if (msgList.activityNews.news.size > 1) {
            msgList.activityNews.news.sortByDescending {
                it.msgTime
            }
        }
        if (msgList.orderNews.news.size > 1) {
            msgList.orderNews.news.sortByDescending {
                it.msgTime
            }
        }
        if (msgList.systemNews.news.size > 1) {
            msgList.systemNews.news.sortByDescending {
                it.msgTime
            }
        }

        // Uses the same category order as the no-argument getAllMsg, so callers can read both
        // results by the same index.
        notifyDataList.add(msgList.activityNews)
        notifyDataList.add(msgList.systemNews)
        notifyDataList.add(msgList.orderNews)

        return notifyDataList
    }


}
