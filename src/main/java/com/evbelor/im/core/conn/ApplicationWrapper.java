/*
 * Holds one process-wide Context and wraps broadcast registration and sending. Cross-process
 * broadcasts go through Context, and in-process ones go through LocalBroadcastManager. Both send
 * methods read the stored context, so initAppContext must run before either of them is called. The
 * register methods instead take the context from the caller.
 */
package com.evbelor.im.core.conn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class ApplicationWrapper {

    protected static Context sInstance;

    /** 获取Context */
    public static Context getAppContext() {
        return sInstance;
    }

    public static void initAppContext(Context context) {
        sInstance = context;
    }

    /**
     * 注册全局广播接收器
     */
    public static void registerGlobalBroadcast(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Context.RECEIVER_EXPORTED exists from API 33, so older versions use the two-argument
        // call. The flag lets broadcasts from other apps reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 注册本地广播接收器
     */
    public static void registerLocalBroadcast(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * 发送Intent(跨进程)
     *
     * @param intent 要发送的intent
     */
    public static void sendGlobalBroadcast(Intent intent) {
        Context context = getAppContext();
        context.sendBroadcast(intent);
    }

    /**
     * 发送Intent(进程内)
     *
     * @param intent 要发送的intent
     */
    public static void sendLocalBroadcast(Intent intent) {
        Context context = getAppContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void unRegisterGlobalBroadcast(Context context, BroadcastReceiver receiver) {
        // The platform throws IllegalArgumentException if the receiver is not registered on this
        // context.
        context.unregisterReceiver(receiver);
    }

    public static void unRegisterLocalBroadcast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

}
