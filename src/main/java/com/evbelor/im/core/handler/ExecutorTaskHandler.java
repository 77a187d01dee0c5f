/*
 * Handler for executor tasks. Any AbsExecutorTask is given the executor and run synchronously
 * inside handle, which then always returns true. Its place among the handlers comes from the
 * EXECUTOR ordinal.
 */
package com.evbelor.im.core.handler;

import com.evbelor.im.core.abs.AbsExecutorTask;
import com.evbelor.im.core.abs.AbsTask;
import com.evbelor.im.core.abs.AbsTaskHandler;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

public class ExecutorTaskHandler extends AbsTaskHandler {
    private final static String TAG = "ExecutorTaskHandler";

    public ExecutorTaskHandler(ITaskHandlerExecutor executor) {
        super(executor);
    }

    @Override
    public boolean canHandle(AbsTask task) {
        return task instanceof AbsExecutorTask;
    }

    @Override
    public int getPriority() {
        return EHandlerPriority.EXECUTOR.ordinal();
    }

    @Override
    public boolean handle(AbsTask task) {
        ((AbsExecutorTask) task).run(getExecutor());
        return true;
    }
}
