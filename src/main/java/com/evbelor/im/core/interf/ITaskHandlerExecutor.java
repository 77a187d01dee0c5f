/*
 * Lets a task act on the executor that runs it, as ClearQueueTask does: current priority, open and
 * executing state, clearing the queues, and whether a priority is present.
 */
package com.evbelor.im.core.interf;

public interface ITaskHandlerExecutor {

    public int getExecutingPriority();

    public boolean isOpen();

    public boolean isExecuting();

    public void clearAllVector();

    public boolean isExist(int priority);
}
