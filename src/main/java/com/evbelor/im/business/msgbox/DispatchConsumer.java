/*
 * Adapts an RxJava Consumer to one of two static handlers, chosen by an integer fixed at
 * construction. The stored Lambda1 and each emitted value are passed to that handler.
 */
package com.evbelor.im.business.msgbox;

import com.evbelor.rnbridge.imkit.module.RNMessageModule;

import io.reactivex.functions.Consumer;

import functions.Lambda1;

/**
 * 按 classId 把收到的值分发给消息盒或 RN 消息模块
 */
public final class DispatchConsumer implements Consumer {
    public final int classId;
    public final Lambda1 function;

    public DispatchConsumer(int classId, Lambda1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // classId 0 goes to the message box handler; any other value, such as 1 or -1, falls
        // through to the RN module.
        switch (this.classId) {
            case 0:
                MessageBoxManager.runClearUnreadConsumer(this.function, obj);
                return;
            default:
                RNMessageModule.dispatchValue(this.function, obj);
                return;
        }
    }
}
