package com.evbelor.im.business;

import java.util.List;

/**
 * 需要过滤通知类消息的白名单配置
 * */
public interface NotifyMessageWhiteListProvider {

    /**
     * 消息
     * @param msgTypeList 需要进行弹出穿透显示的消息类型
     */
    void provider(List<Integer> msgTypeList);
}
