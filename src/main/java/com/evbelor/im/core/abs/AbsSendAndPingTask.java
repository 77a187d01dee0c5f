/*
 * Base for send and ping tasks. Constructing one queues a ConnectAndAuthTask on ImExecutor before
 * the task itself exists. When run is called later, sendOrPing runs only if a client exists and is
 * both connected and authenticated; otherwise the task ends without sending.
 */
package com.evbelor.im.core.abs;

import com.evbelor.im.core.model.AbsMessageSend;
import com.evbelor.im.core.task.ConnectAndAuthTask;
import com.evbelor.im.core.xmpp.ImExecutor;
import com.evbelor.im.core.xmpp.XMPPClient;

/**
 * 发送消息或ping(包含先建立连接及验证通过后的逻辑)
 */
public abstract class AbsSendAndPingTask extends AbsImTask {
    /** 要发送的消息 */
    private AbsMessageSend mMessage;

    /** 构造函数 */
    public AbsSendAndPingTask() {
        // 骨干线程 先进行连接以及登录认证
        ImExecutor.get().add(new ConnectAndAuthTask());
    }

    /** 构造函数 */
    public AbsSendAndPingTask(AbsMessageSend message) {
        this.mMessage = message;
        // 骨干线程 先进行连接以及登录认证
        ImExecutor.get().add(new ConnectAndAuthTask());
    }

    /** 返回Message */
    public AbsMessageSend getMessage() {
        return mMessage;
    }

    /** 是否单例 */
    @Override
    public final boolean isSingle() {
        // Send and ping tasks are never single, so several of them may be queued at once.
        return false;
    }

    /** 执行任务 */
    @Override
    public final void run() {
        XMPPClient xmppClient = XMPPClient.get();
        // 如果连接不通的话，抛弃消息
        if (xmppClient == null || !xmppClient.isConnected()) {
            // The message is discarded, not retried, when no connected client exists at run time.
            return;
        }
        // 不通过不进行发送
        if (!xmppClient.isAuthenticated()) {
            return;
        }
        sendOrPing();
    }

    public abstract void sendOrPing();

}
