package com.evbelor.im.business.internal.notify.summary.robot.entity;

/**
 * 聊天类消息
 */
public class ChatBody extends ContentBody<ChatBody> {
}
