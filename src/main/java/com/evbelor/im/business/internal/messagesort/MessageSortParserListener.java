/*
 * Declares the single call through which a packer of loaded messages is handed to a sorting chain.
 */
package com.evbelor.im.business.internal.messagesort;

import com.evbelor.im.business.msg.SortMessagePacker;

/**
 *              消息排序解析器接口
 */
public interface MessageSortParserListener {
    void preformMessageSort(SortMessagePacker sortMessagePacker);
}
