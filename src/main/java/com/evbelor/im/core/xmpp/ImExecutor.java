/*
 * Passes each task to one of four handlers and answers the connect runner's questions about the IM
 * queue. The constructor builds the handlers once and keys them by their priority, and add tries
 * them from the highest priority down. isExecuting, isExist, getExecutingPriority,
 * isRunnerNeedWait and clearAllVector all go to the single ImTaskHandler. isOpen reads the IM
 * switch.
 */
package com.evbelor.im.core.xmpp;

import android.util.SparseArray;

import com.evbelor.im.core.abs.AbsTask;
import com.evbelor.im.core.abs.AbsTaskHandler;
import com.evbelor.im.core.handler.CloseStatusHandler;
import com.evbelor.im.core.handler.ExecutorTaskHandler;
import com.evbelor.im.core.handler.ImTaskHandler;
import com.evbelor.im.core.handler.SingleTaskHandler;
import com.evbelor.im.core.interf.IImExecutor;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM core's task executor. A task goes to the handlers from the highest EHandlerPriority down
 * (executor tasks, closed switch, single tasks, the IM queue) and stops at the first that handles
 * it; ImTaskHandler queues and runs IM tasks one at a time.
 */
public class ImExecutor implements IImExecutor, ITaskHandlerExecutor {
    private static final ImExecutor mInstance = new ImExecutor();

    /**
     * Kept as a field, not only in mHandlers, so the queue queries can reach it directly.
     */
    private final ImTaskHandler mImTaskHandler = new ImTaskHandler(this);
    private final SparseArray<AbsTaskHandler> mHandlers;

    private ImExecutor() {
        // The order in which the handlers are added does not set the order of handling. getSpare
        // keys each handler by getPriority, so of two handlers with the same priority only the
        // later one would stay.
        List<AbsTaskHandler> handlers = new ArrayList<>();
        handlers.add(new ExecutorTaskHandler(this));
        handlers.add(new CloseStatusHandler(this));
        handlers.add(new SingleTaskHandler(this));
        handlers.add(mImTaskHandler);
        mHandlers = ImCoreConst.getSpare(handlers);
    }

    public static ImExecutor get() {
        return mInstance;
    }

    @Override
    public void add(AbsTask task) {
        // SparseArray keeps its keys in ascending order, so counting down from size - 1 tries the
        // highest priority first.
        for (int i = mHandlers.size() - 1; i >= 0; i--) {
            AbsTaskHandler handler = mHandlers.valueAt(i);
            // A handler that accepts the task but returns false from handle lets the next lower
            // handler try. If no handler takes the task, it is dropped without any notice.
            if (handler.canHandle(task) && handler.handle(task)) {
                return;
            }
        }
    }

    @Override
    public boolean isRunnerNeedWait() {
        return mImTaskHandler.isRunnerNeedWait();
    }

    @Override
    public int getExecutingPriority() {
        return mImTaskHandler.getExecutingPriority();
    }

    @Override
    public boolean isOpen() {
        return ImSwitch.get().isOn();
    }

    @Override
    public boolean isExecuting() {
        return mImTaskHandler.isExecuting();
    }

    @Override
    public void clearAllVector() {
        mImTaskHandler.clearAllVector();
    }

    @Override
    public boolean isExist(int priority) {
        return mImTaskHandler.isExist(priority);
    }
}
