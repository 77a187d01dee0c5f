/*
 * Entry point that turns offline-message requests into TaskInfo objects and queues them on a
 * shared OfflineMessagePool. The lazily created singleton binds the pool to ConsultImClient.get()
 * on first use. Each load method only builds a task; fetching, paging and delivery happen inside
 * the pool.
 */
package com.evbelor.im.business.imoffline;

import android.text.TextUtils;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.imoffline.resp.TaskInfo;

import java.util.Arrays;

/**
 * 离线消息拉取框架
 */
public final class OffLineMessageManager {

    OfflineMessagePool offlinePool;
    private static OffLineMessageManager instance;

    private OffLineMessageManager(ConsultImClient client) {
        offlinePool = new OfflineMessagePool(client);
    }

    public final static OffLineMessageManager getInstance() {

        // Creation and return are both inside the class lock, so concurrent first calls build only
        // one instance.
        synchronized (OffLineMessageManager.class) {
            if (null == instance) {
                instance = new OffLineMessageManager(ConsultImClient.get());
            }

            return instance;
        }
    }

    public void loadOffLineMessage() {
        offlinePool.addTask(new TaskInfo(2));
    }

    public void loadOffLineMessageByPersonId(String chatIdStr, long personId) {
        if (TextUtils.isEmpty(chatIdStr)) {
            return;
        }
        long chatId = 0;
        try {
            // A non-numeric id such as "abc" leaves chatId at 0, and the check below then drops
            // the request.
            chatId = Long.parseLong(chatIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Both ids must be positive before a task is queued.
        if (chatId <= 0 || personId <= 0) {
            return;
        }

        offlinePool.addTask(new TaskInfo(2).withChatId(chatId).withPersonId(personId));
    }

    public void loadOffLineMessageByPersonIds(Long... personIds) {
        // An empty argument list still queues a task with an empty person id list.
        offlinePool.addTask(new TaskInfo(null, Arrays.asList(personIds)));
    }

    public void loadOffLineMessage(long msgId) {

        offlinePool.addTask(new TaskInfo(-1L, msgId));
    }

}
