/*
 * Decorates an ImMessageChangeListener so that each callback reaches it on the main thread. A
 * callback arriving on the main thread runs at once; one from any other thread is posted to a
 * shared main-looper Handler and runs later.
 */
package com.evbelor.im.business;

import android.os.Handler;
import android.os.Looper;

import com.evbelor.im.business.msg.ImMessage;

public class ImMessageChangeListenerWrapper implements ImMessageChangeListener {
    /**
     * Static, so every wrapper posts to the same main-thread queue.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private ImMessageChangeListener mImMessageChangeListener;

    public ImMessageChangeListenerWrapper(ImMessageChangeListener imMessageChangeListener) {
        mImMessageChangeListener = imMessageChangeListener;
    }

    /**
     * Compares the current thread with the looper's thread. A main-thread caller runs
     * synchronously, before any callbacks already posted, while other callers get asynchronous
     * delivery in post order.
     */
    private void checkMainThreadAndFireCallback(Runnable runnable) {
        if (Thread.currentThread() == mHandler.getLooper().getThread()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    @Override
    public void onConnect() {
        checkMainThreadAndFireCallback(new Runnable() {
            @Override
            public void run() {
                mImMessageChangeListener.onConnect();
            }
        });
    }

    @Override
    public void onDisconnect(final int result, final String msg) {
        checkMainThreadAndFireCallback(new Runnable() {
            @Override
            public void run() {
                mImMessageChangeListener.onDisconnect(result, msg);
            }
        });
    }

    @Override
    public void onNotifyMsgSendStatus(final String uuid, final long realMsgId, final int sendStatus, final long msgCreateTime) {
        checkMainThreadAndFireCallback(new Runnable() {
            @Override
            public void run() {
                mImMessageChangeListener.onNotifyMsgSendStatus(uuid, realMsgId, sendStatus, msgCreateTime);
            }
        });
    }

    @Override
    public void onNotifyNewMessageSync(final ImMessage imMessage) {
        checkMainThreadAndFireCallback(new Runnable() {
            @Override
            public void run() {
                mImMessageChangeListener.onNotifyNewMessageSync(imMessage);
            }
        });
    }

    @Override
    public void onServiceConnected() {
        checkMainThreadAndFireCallback(new Runnable() {
            @Override
            public void run() {
                mImMessageChangeListener.onServiceConnected();
            }
        });
    }
}
