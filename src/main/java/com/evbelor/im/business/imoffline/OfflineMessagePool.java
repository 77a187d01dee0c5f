/*
 * Serial queue that pages offline messages into the MessageReceiver. addTask schedules work on a
 * one-thread executor; each run waits for the one semaphore permit, then loop fetches a page
 * through OfflineDispatcher and delivers it. Full-enough pages trigger the next fetch from the
 * last message id, and completion or error returns the permit so the next queued task can start.
 */
package com.evbelor.im.business.imoffline;

import android.content.Context;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.imoffline.resp.TaskInfo;
import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.internal.recv.MessageReceiver;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;
import com.evbelor.im.business.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class OfflineMessagePool {

    final String TAG = "OfflineMessagePool";

    /**
     * A page smaller than half of this, fewer than 10 items, ends paging.
     */
    final int PAGE_SIZE = 20;

    /**
     * One worker thread, so queued tasks run their waitAndLoop calls one after another.
     */
    final ScheduledThreadPoolExecutor service = new ScheduledThreadPoolExecutor(1);//串行线程池
    private ConsultImClient mConsultImClient;

    private Context mAppContext;
    protected MessageReceiver mMessageReceiver;

    /**
     * One permit, held from waitAndLoop through every page of a task and released in onComplete or
     * onError; while held, the worker thread blocks in acquire for the next task.
     */
    private Semaphore semaphore = new Semaphore(1);

    public OfflineMessagePool(ConsultImClient client) {
        mConsultImClient = client;
        this.mAppContext = client.getAppContext();
        mMessageReceiver = mConsultImClient.getMessageReceiver();

    }

    public static class OffLineFinishException extends Exception{
        public OffLineFinishException() {}
    }


    private void waitAndLoop(TaskInfo taskInfo) {
        try {
            semaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        loop(taskInfo);
    }

    private void loop(TaskInfo taskInfo) {
        Observable<List<ChatMessageListD0>>  waitObservable = new OfflineDispatcher().dispatcher(taskInfo);
        waitObservable.subscribe(new DisposableObserver<List<ChatMessageListD0>>() {
            @Override
            public void onNext(List<ChatMessageListD0> chatMessageListD0s) {
                LogUtils.log2File("OffLineMessageApiSync","OfflineMessagePool Offline Message subscribe onNext="+ JsonUtil.objectToJson(chatMessageListD0s));
                // Every page, even an empty or null one, goes to the receiver before the
                // end-of-paging decision.
                mMessageReceiver.onReceiveOffLineMessage(chatMessageListD0s);
                if (null == chatMessageListD0s || chatMessageListD0s.isEmpty()) {
                    onComplete();
                } else {
                    // The next request starts after the last item's id: 20 items keep paging from
                    // item 20's id, while 7 items end the task.
                    taskInfo.msgId = chatMessageListD0s.get(chatMessageListD0s.size() - 1).id;
                    if (chatMessageListD0s.size() < PAGE_SIZE/2) {
                        onComplete();
                    } else {
                        loop(taskInfo);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                notifyWaitingTask();
            }

            @Override
            public void onComplete() {
                notifyWaitingTask();
            }
        });
    }

    private void notifyWaitingTask() {
        semaphore.release();
    }

    public void addTask(TaskInfo taskInfo) {
        addTask(taskInfo,0);
    }

    public void addTask(TaskInfo taskInfo,long delayMillis) {
        if (taskInfo == null) {
            return;
        }

        // A null task is dropped; otherwise the delay defaults to zero through the one-argument
        // overload.
        service.schedule(() -> waitAndLoop(taskInfo), delayMillis, TimeUnit.MILLISECONDS);
    }
}
