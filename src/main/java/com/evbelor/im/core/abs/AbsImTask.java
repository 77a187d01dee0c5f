/*
 * Base for IM tasks that report an int priority and whether only one task of their kind may exist
 * at a time. Their run method takes no arguments, and ETaskPriority names the task kinds.
 */
package com.evbelor.im.core.abs;

public abstract class AbsImTask extends AbsTask {

    /**
     * IM基础任务类型
     */
    public enum ETaskPriority {
        /** 发送消息或ACK */
        SEND_MESSAGE_OR_ACK,
        /** ping */
        PING,
        /** 连接XMPP, 登陆认证 */
        CONNECT_AND_AUTH,
        /** 断开 */
        DISCONNECT
    }

    /**
     * 返回优先级
     */
    public abstract int getPriority();

    /**
     * 返回是否同一类型的任务一次只能有一个
     */
    public abstract boolean isSingle();

    /**
     * 执行任务
     */
    public abstract void run();

}
