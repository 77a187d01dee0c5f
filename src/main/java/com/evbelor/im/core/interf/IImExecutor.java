/*
 * Executor contract that accepts AbsTask instances and reports whether its runner needs to wait.
 */
package com.evbelor.im.core.interf;

import com.evbelor.im.core.abs.AbsTask;

public interface IImExecutor {
    public void add(AbsTask task);
    public boolean isRunnerNeedWait();
}
