/*
 * Runs a packer through the same validate, load and merge chain as MessageASCSortParserManager.
 * The chain is built once in the constructor and reused for every non-null packer. Only the last
 * link differs: MessageSortInitialFailDataParser appends failed sends lying between the page's
 * last message and the start message. When the page holds fewer than 20 messages, it also prepends
 * earlier failed sends.
 */
package com.evbelor.im.business.internal.messagesort;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.common.ParserBuilder;
import com.evbelor.im.business.internal.messagesort.parser.MessagePackerSortParser;
import com.evbelor.im.business.internal.messagesort.parser.MessageSortInitialFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.MessageSortLegacyFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.MessageSortNewFialMappingParser;
import com.evbelor.im.business.internal.messagesort.parser.SettingLegacyFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.SettingNewFailMappingDataParser;
import com.evbelor.im.business.msg.SortMessagePacker;

/**
 * 消息排序解析器的管理类
 */
public class MessageSortParserManager implements MessageSortParserListener {

    /**
     * Built once by the constructor and shared by every call to preformMessageSort.
     */
    private Parser<SortMessagePacker> mParserChain;

    public MessageSortParserManager() {
        buildMessageParserChain();
    }

    private void buildMessageParserChain() {
        ParserBuilder<SortMessagePacker> parserBuilder = ParserBuilder.of();
        parserBuilder.header(new MessagePackerSortParser());   //数据判空验证
        // The Setting links must run before the merge links, because the merges read the fail
        // lists those links store on MessageSort.
        parserBuilder
                //新缓存记录离线对消息进行解析
                .withNext(new SettingNewFailMappingDataParser())
                //旧缓存记录在线对消息进行解析
                .withNext(new SettingLegacyFailDataParser())
                //新缓存消息与数据库拉取消息合并
                .withNext(new MessageSortNewFialMappingParser())
                //旧缓存数据合并数据
                .withNext(new MessageSortLegacyFailDataParser())
                //初始化拉取消息数据合并数据
                .withNext(new MessageSortInitialFailDataParser());
        mParserChain = parserBuilder.build();
    }

    private void doPreformMessageNotify(SortMessagePacker sortMessagePacker) {
        mParserChain.parser(sortMessagePacker);
    }

    @Override
    public void preformMessageSort(SortMessagePacker sortMessagePacker) {
        // A null packer is silently ignored.
        if (sortMessagePacker != null)
            doPreformMessageNotify(sortMessagePacker);
    }
}
