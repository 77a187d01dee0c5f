/*
 * Creates ImXmppConnection objects and fans XMPP events out to registered OnXmppListener objects.
 * Listeners live in one static list, and access to it is guarded by synchronizing on the list
 * itself. Each fire method copies the list under that lock and then calls the listeners after the
 * lock is released, in registration order. A callback can therefore register or unregister
 * listeners while events are being delivered.
 */
package com.evbelor.im.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Stanza;

/**
 * 管理xmpp客户端
 */
public class XmppClientManager {

    /**
     * xmpp事件监听器列表
     */
    private static List<OnXmppListener> mXmppListeners = new ArrayList<OnXmppListener>();

    /** 私有构造方法 */
    private XmppClientManager() {}

    /**
     * 创建Xmpp连接
     *
     * @param appCtx Application Context
     */
    public static ImXmppConnection createXmppConnection(Context appCtx) {
        // Each call builds a new connection from the given context, and nothing here keeps a
        // reference to it.
        return new ImXmppConnection(appCtx);
    }

    /**
     * Fire开始连接Xmpp事件
     */
    public static void fireOnStartXmppConnected() {
        // The loop runs over a snapshot, so listeners added or removed during these callbacks take
        // effect only from the next fire call.
        List<OnXmppListener> listeners = getSnapOnXmppListeners();
        // 回调
        for (OnXmppListener listener : listeners) {
            listener.onStartConnect();
        }
    }

    /**
     * Fire Xmpp连接错误事件
     */
    public static void fireOnXmppConnectFailed() {
        List<OnXmppListener> listeners = getSnapOnXmppListeners();
        // 回调
        for (OnXmppListener listener : listeners) {
            listener.onConnectFailed();
        }
    }

    /**
     * Fire Xmpp连接成功事件
     */
    public static void fireOnXmppConnected() {
        List<OnXmppListener> listeners = getSnapOnXmppListeners();
        // 回调
        for (OnXmppListener listener : listeners) {
            listener.onConnected();
        }
    }

    /**
     * Fire Xmpp连接断开事件
     *
     * @param code
     * @param reason
     */
    public static void fireOnXmppDisconnect(int code, String reason) {
        List<OnXmppListener> listeners = getSnapOnXmppListeners();
        // 回调
        for (OnXmppListener listener : listeners) {
            listener.onDisconnect(code, reason);
        }
    }

    /**
     * Fire Xmpp收到xmpp包事件
     *
     * @param stanza
     */
    public static void fireOnXmppReceivePacket(Stanza stanza) {
        List<OnXmppListener> listeners = getSnapOnXmppListeners();
        // 回调
        for (OnXmppListener listener : listeners) {
            // An exception thrown by a listener leaves the loop, so the listeners after it do not
            // receive this stanza.
            listener.onReceivePacket(stanza);
        }
    }

    /**
     * 获取Xmpp事件监听器列表的快照
     *
     * @return
     */
    private static List<OnXmppListener> getSnapOnXmppListeners() {
        List<OnXmppListener> listeners;
        synchronized (mXmppListeners) {
            // The copy is made under the same lock that register and unregister use, so it never
            // sees a half-applied change, and no callback runs while the lock is held.
            listeners = new ArrayList<OnXmppListener>(mXmppListeners);
        }
        return listeners;
    }

    /**
     * 注册Xmpp事件监听器
     */
    public static void registerOnXmppListener(OnXmppListener listener) {
        synchronized (mXmppListeners) {
            // contains compares with equals, so registering the same listener twice is ignored and
            // it still receives each event once.
            if (!mXmppListeners.contains(listener)) {
                mXmppListeners.add(listener);
            }
        }
    }

    /**
     * 注销Xmpp事件监听器
     */
    public static void unregisterOnXmppListener(OnXmppListener listener) {
        synchronized (mXmppListeners) {
            if (mXmppListeners.contains(listener)) {
                // Unregistering a listener that was never registered leaves the list unchanged.
                mXmppListeners.remove(listener);
            }
        }
    }

}
