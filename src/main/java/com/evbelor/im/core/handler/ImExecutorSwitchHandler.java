/*
 * Switch handler ranked by the IM_EXECUTOR ordinal. It enqueues a ClearQueueTask on the shared
 * ImExecutor rather than clearing anything directly.
 */
package com.evbelor.im.core.handler;

import com.evbelor.im.core.abs.AbsSwitchHandler;
import com.evbelor.im.core.task.ClearQueueTask;
import com.evbelor.im.core.xmpp.ImExecutor;

public class ImExecutorSwitchHandler extends AbsSwitchHandler {
    @Override
    public int getPriority() {
        return ESwitchPriority.IM_EXECUTOR.ordinal();
    }

    @Override
    public void handle() {
        // 往executor中加入清除队列的任务
        ImExecutor.get().add(new ClearQueueTask());
    }
}
