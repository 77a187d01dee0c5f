/*
 * Base task whose run method receives an ITaskHandlerExecutor handler.
 */
package com.evbelor.im.core.abs;

import com.evbelor.im.core.interf.ITaskHandlerExecutor;

public abstract class AbsExecutorTask extends AbsTask {

    public abstract void run(ITaskHandlerExecutor handler);
}
