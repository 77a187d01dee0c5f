/*
 * Gives a service one entry point to the IM core. Clearing the queue, disconnecting, pinging,
 * sending messages and sending read acknowledgements each wrap their work in a task that is added
 * to the shared ImExecutor, so the work is queued rather than done inside the call. Connection
 * checks read the XMPPClient singleton directly. Starting the connection or the IM service calls
 * ConnectAndAuthRunner and ImCore directly.
 */
package com.evbelor.im.core;

import android.content.Context;

import com.evbelor.im.core.model.XmppAckMessageSend;
import com.evbelor.im.core.model.XmppMessageSend;
import com.evbelor.im.core.task.ClearQueueTask;
import com.evbelor.im.core.task.DisconnectTask;
import com.evbelor.im.core.task.PingTask;
import com.evbelor.im.core.task.SendMessageTask;
import com.evbelor.im.core.task.SendReadAckTask;
import com.evbelor.im.core.util.NetWorkUtil;
import com.evbelor.im.core.xmpp.ConnectAndAuthRunner;
import com.evbelor.im.core.xmpp.ImCore;
import com.evbelor.im.core.xmpp.ImExecutor;
import com.evbelor.im.core.xmpp.XMPPClient;

/**
 * 连接器
 */
class ServicePresenter {

    /** 代理Service */
    private IPresenterService mService;

    /** 构造函数 */
    public ServicePresenter(IPresenterService service) {
        mService = service;
    }

    /** 清空队列 */
    public void clearQueue() {
        // 骨干执行器线程清空消息队列
        ImExecutor.get().add(new ClearQueueTask());
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // 骨干线程 执行 断开连接操作
        ImExecutor.get().add(new DisconnectTask());
    }

    /**
     * 检查网络是否可用
     */
    public boolean hasNetwork(Context context) {
        return NetWorkUtil.isNetworkAvailable(context);
    }

    /** 是否已经验证 */
    public boolean isAuthenticated() {
        XMPPClient client = XMPPClient.get();
        // XMPPClient.get() can return null when no client exists. In that case each of the three
        // state checks reports false instead of dereferencing it.
        return client != null ? client.isAuthenticated() : false;
    }

    /** 是否已连接 */
    public boolean isConnected() {
        XMPPClient client = XMPPClient.get();
        return client != null ? client.isConnected() : false;
    }

    /** 是否已连接和登录 */
    public boolean isConnectedAndAuthenticated() {
        XMPPClient client = XMPPClient.get();
        return client != null ? client.isConnectedAndAuthenticated() : false;
    }

    /**
     * 发送ping
     */
    public void ping() {
        // 骨干线程进行ping
        ImExecutor.get().add(new PingTask());
    }

    /**
     * 发送消息
     * @param messageSend
     */
    public void sendMessage(XmppMessageSend messageSend) {
        // 先尝试进行连接，此时有队列保存消息
        ImExecutor.get().add(new SendMessageTask(messageSend));
    }

    /** 发送已读消息 */
    public void sendReadAckMessage(XmppAckMessageSend ackMessageSend) {
        // 先尝试进行连接，此时有队列保存消息
        ImExecutor.get().add(new SendReadAckTask(ackMessageSend));
    }

    /** 尝试进行连接 */
    public void startConnectAndAuth() {
        // Unlike the other operations, connecting is started on the ConnectAndAuthRunner singleton
        // directly and is not added as a task to ImExecutor.
        ConnectAndAuthRunner.get().start();
    }

    public void startImService() {
        // Delegates to the ImCore singleton, and stopImService below is its counterpart.
        ImCore.get().startImService();
    }

    public void stopImService() {
        ImCore.get().stopImService();
    }

}
