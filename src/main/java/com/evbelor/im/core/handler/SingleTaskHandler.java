/*
 * Gate for IM tasks marked single. handle returns true to discard the task when a task of the same
 * priority is running, staged or queued, and false otherwise. Priority alone identifies a
 * duplicate, so different single tasks that share a priority also count as duplicates.
 */
package com.evbelor.im.core.handler;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsTask;
import com.evbelor.im.core.abs.AbsTaskHandler;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

public class SingleTaskHandler extends AbsTaskHandler {
    public SingleTaskHandler(ITaskHandlerExecutor executor) {
        super(executor);
    }

    @Override
    public boolean canHandle(AbsTask task) {
        return task instanceof AbsImTask && ((AbsImTask) task).isSingle();
    }

    @Override
    public int getPriority() {
        return EHandlerPriority.SINGLE.ordinal();
    }

    @Override
    public boolean handle(AbsTask task) {
        AbsImTask imTask = (AbsImTask) task;
        if (getExecutor().isExecuting() && getExecutor().getExecutingPriority() == imTask.getPriority()) {
            // 当前正在执行自身，则舍弃
            return true;
        }
        if (getExecutor().isExist(imTask.getPriority())) {
            // 当前队列中已经有该任务了，则也舍弃
            return true;
        }
        return false;
    }
}
