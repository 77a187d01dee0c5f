/*
 * Queues IM tasks and runs them one at a time, highest priority value first. handle puts each task
 * into a staging list. work then merges the staged tasks into the sorted main list and, if nothing
 * is running, takes the head, records it as executing and runs it on an RxJava io thread. When
 * that run ends, normally or with an error, the executing slot is cleared and work is called
 * again, so the queue drains itself. Both lists and the slot are guarded by the executor object's
 * monitor.
 */
package com.evbelor.im.core.handler;

import android.annotation.SuppressLint;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsTask;
import com.evbelor.im.core.abs.AbsTaskHandler;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;
import com.evbelor.im.core.xmpp.ImLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

public class ImTaskHandler extends AbsTaskHandler {
    private final static String TAG = "ImTaskHandler";

    //这里相当于任务的优先级队列，按任务优先级从高到低排列
    private Vector<AbsImTask> mTaskVector = new Vector<>();

    // tempVector是为了，往对列中加入新数据时，先放入临时队列，再加入正式队列里
    private Vector<AbsImTask> mTempTaskVector = new Vector<>();

    //正在执行的任务，为空时表示当前没有任务在执行
    private AtomicReference<AbsImTask> mExecutingAtomic = new AtomicReference<>();

    public ImTaskHandler(ITaskHandlerExecutor executor) {
        super(executor);
    }

    @Override
    public boolean canHandle(AbsTask task) {
        return task instanceof AbsImTask;
    }

    /**
     * Empties the queued and staged tasks but does not touch a task that is already running.
     */
    public void clearAllVector() {
        synchronized (getExecutor()) {
            mTaskVector.clear();
            mTempTaskVector.clear();
        }
    }

    /**
     * 执行的task的优先级
     *
     * @return priority
     */
    public int getExecutingPriority() {
        AbsImTask executing = mExecutingAtomic.get();
        // A value of -1 means nothing is running.
        return executing != null ? executing.getPriority() : -1;
    }

    @Override
    public int getPriority() {
        return EHandlerPriority.IM.ordinal();
    }

    @Override
    public boolean handle(AbsTask task) {
        addToTemp((AbsImTask) task);
        // A running task calls work when it finishes, and that merges this staged task, so no
        // extra start is needed here.
        if (isExecuting()) {
            //正在执行任何，则不需要管
            return true;
        }
        work();
        return true;
    }

    public boolean isExecuting() {
        return mExecutingAtomic.get() != null;
    }

    public boolean isRunnerNeedWait() {
        AbsImTask executing = mExecutingAtomic.get();
        // True if a DISCONNECT-priority task is staged, queued or running; && binds before ||.
        return isExist(AbsImTask.ETaskPriority.DISCONNECT.ordinal()) || executing != null && executing.getPriority() == AbsImTask.ETaskPriority.DISCONNECT.ordinal();
    }

    public boolean isExist(int priority) {
        return isExist(priority, mTempTaskVector) || isExist(priority, mTaskVector);
    }

    private void addTempToVector() {
        synchronized (getExecutor()) {
            if (mTempTaskVector.size() == 0) {
                return;
            }
            // 将临时队列的内容，全部放入正规队列中，有一个大致的排序算法，但是不是很完美
            for (AbsImTask task : mTempTaskVector) {
                if (mTaskVector.size() == 0) {
                    mTaskVector.add(task);
                    continue;
                }
                int index = 0;

                // Scans from the tail while the new task outranks each entry, so it lands after
                // every entry of higher or equal priority. Example: with queue [5,3,1], a task of
                // 4 gets index 1, giving [5,4,3,1]; a task of 3 gets index 2, behind the existing
                // 3; a task of 9 reaches index 0.
                for (int i = mTaskVector.size() - 1; i >= 0; i--) {
                    AbsImTask taskVector = mTaskVector.get(i);
                    if (task.getPriority() > taskVector.getPriority()) {
                        index = i;
                    } else {
                        index = i + 1;
                        break;
                    }
                }
                mTaskVector.add(index, task);
            }
            mTempTaskVector.clear();
        }
    }

    private void addToTemp(AbsImTask task) {
        synchronized (getExecutor()) {
            mTempTaskVector.add(task);
        }
    }

    /**
     * 开始执行正规队列中的所有任务
     */
    @SuppressLint("CheckResult")
    private void execute() {
        synchronized (getExecutor()) {
            if (mTaskVector.size() == 0 || mExecutingAtomic.get() != null) {
                return;
            }
            // 从对列开始执行
            mExecutingAtomic.set(mTaskVector.get(0));
            // 从正式队列中移除第一个任务，并开始执行
            mTaskVector.remove(mExecutingAtomic.get());

            // Hands the run to an io thread, so execute returns without blocking the caller that
            // holds the lock.
            Observable.just(true)
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            ImLog.i(TAG, String.format("executing = %s", mExecutingAtomic.get().getDescription()), 1);
                            mExecutingAtomic.get().run();
                            resetAtomicAndWork();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ImLog.i(TAG, "execute throwable = " + throwable.getMessage());
                            // The slot is also cleared on error, so one failing task does not
                            // stall the queue.
                            resetAtomicAndWork();
                        }
                    });
        }
    }

    private boolean isExist(int priority, Vector<AbsImTask> tasks) {
        synchronized (getExecutor()) {
            for (AbsImTask task : tasks) {
                if (priority == task.getPriority()) {
                    return true;
                }
            }
            return false;
        }
    }

    private void resetAtomic() {
        synchronized (getExecutor()) {
            mExecutingAtomic.set(null);
        }
    }

    private void resetAtomicAndWork() {
        synchronized (getExecutor()) {
            resetAtomic();
            work();
        }
    }

    private void work() {
        synchronized (getExecutor()) {
            addTempToVector();
            execute();
        }
    }
}
