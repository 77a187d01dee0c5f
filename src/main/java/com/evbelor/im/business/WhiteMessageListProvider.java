/*
 * Callback given a SupportMessageMap through supportMessageList.
 */
package com.evbelor.im.business;

/**
 * 需要接收的消息类型配置（不在该消息列表内配置的消息类型将被悄悄丢弃不做任何处理）
 */
public interface WhiteMessageListProvider {

    void supportMessageList(SupportMessageMap map);
}
