/*
 * Executor task that, when run, asks the executor handling it to empty all of its queues.
 */
package com.evbelor.im.core.task;

import com.evbelor.im.core.abs.AbsExecutorTask;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

public class ClearQueueTask extends AbsExecutorTask {
    @Override
    public void run(ITaskHandlerExecutor taskHandlerExecutor) {
        taskHandlerExecutor.clearAllVector();
    }

    @Override
    public String getDescription() {
        return "clear queue";
    }
}
