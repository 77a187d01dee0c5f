/*
 * Base for prioritised handlers. Each one holds the ITaskHandlerExecutor given at construction,
 * uses canHandle to decide whether it accepts a task, and processes the task in handle, which
 * returns a boolean result.
 */
package com.evbelor.im.core.abs;

import com.evbelor.im.core.interf.IPriority;
import com.evbelor.im.core.interf.ITaskHandlerExecutor;

/**
 * 任务Handler
 */
public abstract class AbsTaskHandler implements IPriority {

    /**
     * Handler对应的优先级
     */
    public enum EHandlerPriority {
        /** IM基本任务 */
        IM,
        /** 单例任务 */
        SINGLE,
        /** 关闭状态相关的任务 */
        CLOSE_STATUS,
        /** 执行器任务 */
        EXECUTOR
    }

    /** 任务执行器 */
    private ITaskHandlerExecutor mExecutor;

    /** 构造函数 */
    public AbsTaskHandler(ITaskHandlerExecutor taskExecutor) {
        // Stored as given, with no null check; subclasses reach it through getExecutor.
        mExecutor = taskExecutor;
    }

    /** 返回执行器 */
    public ITaskHandlerExecutor getExecutor() {
        return mExecutor;
    }

    /** 在满足条件时处理任务 */
    public abstract boolean handle(AbsTask task);

    /**
     * 是否可以处理该任务
     */
    public abstract boolean canHandle(AbsTask task);

}
