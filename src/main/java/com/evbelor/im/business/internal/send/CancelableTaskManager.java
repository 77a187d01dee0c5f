/*
 * Process-wide registry of in-flight send tasks that can be cancelled by message uuid. Tasks
 * register themselves when built and unregister when they finish. cancel stops and drops each
 * matching task, then marks a still-sending database record as failed and reports the record's
 * status to every change listener. The task list is guarded by the instance lock, but the database
 * and listener work in cancel runs outside it.
 */
package com.evbelor.im.business.internal.send;

import com.evbelor.im.business.ImMessageChangeListener;
import com.evbelor.im.business.internal.notify.NotifyMessageChangeManager;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 取消任务管理中心
 */
public class CancelableTaskManager {
    private CancelableTaskManager(){

    }

    private static CancelableTaskManager instance;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls get the same
     * object.
     */
    public static final CancelableTaskManager getInstance(){
        synchronized (CancelableTaskManager.class){
            if(instance == null)
                instance = new CancelableTaskManager();
            return instance;
        }
    }

    public interface ICancelableTask{
        Boolean filter(String uuid);
        void stop();
    }

    /**
     * Shared mutable list; touch it only while holding this instance's lock, as register,
     * unregister and cancel do.
     */
    List<ICancelableTask> tasks = new LinkedList<>();

    /**
     * 执行对任务的取消操作
     */
    public void cancel(String uuid){
        // Without the DAO, cancel returns before stopping any task.
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if(messageSendDao == null)
            return;

        synchronized (this) {
        Iterator<ICancelableTask> iterator = tasks.iterator();
        ICancelableTask nextTask;
        while (iterator.hasNext()){
            nextTask = iterator.next();
            // Several tasks may match one uuid; each is stopped, and removal goes through the
            // iterator so the loop does not throw ConcurrentModificationException.
            if(nextTask.filter(uuid)){
                nextTask.stop();
                iterator.remove();
            }
        }

        }

        MessageSend messageSend = messageSendDao.getMessageImByUUid(uuid);
        if(messageSend == null)
            return;

        // 只有消息状态是正在发送中，才更新成最终的状态
        if(messageSend.status == 2) {
            messageSendDao.processMessageImSendFail(uuid);
            // Only the in-memory copy is changed so that listeners receive -1; any other status is
            // passed on as stored.
            messageSend.status = -1;
        }

        List<ImMessageChangeListener> changeListenerList = new NotifyMessageChangeManager().getImMessageChangeListener();
        for (ImMessageChangeListener listener : changeListenerList){
            listener.onNotifyMsgSendStatus(uuid, 0L, messageSend.status, messageSend.msgSendDate);
        }
    }

    public synchronized void  register(ICancelableTask task){
        tasks.add(task);
    }

    /**
     * Removes every entry equal to the task, so a task registered twice is fully dropped.
     */
    public synchronized void  unregister(ICancelableTask task){
        Iterator<ICancelableTask> iterator = tasks.iterator();
        while (iterator.hasNext()){
            if(iterator.next().equals(task))
                iterator.remove();
        }
    }
}
