package com.evbelor.im.business;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.NotifyMessage;

/**
 * Description: 新消息到来之后的回调，方便客户端自定义，新消息到来之后的处理，比如刷新界面
 */
public interface MessageNotifyCallback {

    /**
     * 可以在这里进行通知显示
     *
     * @param imMessage
     */
    public void onNotifyNewMessage(ImMessage imMessage);

    /**
     * 消息发送转notify或消息盒子时调用
     * @param notifyMessage
     */
    public void onMessage2NotifyAndMsgBox(NotifyMessage notifyMessage);
}
