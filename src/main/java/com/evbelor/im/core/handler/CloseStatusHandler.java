/*
 * Handler for IM tasks that returns true whenever the executor is not open and false while it is
 * open. Its place among the handlers comes from the CLOSE_STATUS ordinal.
 */
package com.evbelor.im.core.handler;

import com.evbelor.im.core.abs.AbsImTask;
import com.evbelor.im.core.abs.AbsTask;
import com.evbelor.im.core.abs.AbsTaskHandler;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

public class CloseStatusHandler extends AbsTaskHandler {

    public CloseStatusHandler(ITaskHandlerExecutor executor) {
        super(executor);
    }

    @Override
    public boolean canHandle(final AbsTask task) {
        return task instanceof AbsImTask;
    }

    @Override
    public int getPriority() {
        return EHandlerPriority.CLOSE_STATUS.ordinal();
    }

    @Override
    public boolean handle(final AbsTask task) {
        return !getExecutor().isOpen();
    }
}
