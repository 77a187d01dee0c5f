/*
 * Root of every task type; each task must supply a description string.
 */
package com.evbelor.im.core.abs;

public abstract class AbsTask {

    /**
     * 返回任务描述
     */
    public abstract String getDescription();
}
