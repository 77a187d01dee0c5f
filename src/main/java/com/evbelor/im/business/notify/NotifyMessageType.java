/*
 * Two notification kind constants whose values match NotifyMessage.MsgType; the Type annotation is
 * discarded at compile time.
 */
package com.evbelor.im.business.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知消息类型
 *
 */

public interface NotifyMessageType {
    int CONSULT = 1; //咨询会话
    int CUSTOM_SERVICE = 2; //客服会话

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
