/*
 * Builds a chain of parsers once, in the constructor, and runs it on each non-null packer passed
 * to preformMessageSort. Every link receives the same SortMessagePacker, edits the message lists
 * held in its MessageSort and then hands it on. The head checks that the list is non-empty. The
 * middle links load fail mappings and older failed sends from the local database and merge them
 * in. The final link merges failed sends found before the first loaded message. The chain matches
 * MessageSortParserManager except for that last link.
 */
package com.evbelor.im.business.internal.messagesort;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.common.ParserBuilder;
import com.evbelor.im.business.internal.messagesort.parser.MessageASCSortInitialFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.MessagePackerSortParser;
import com.evbelor.im.business.internal.messagesort.parser.MessageSortLegacyFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.MessageSortNewFialMappingParser;
import com.evbelor.im.business.internal.messagesort.parser.SettingLegacyFailDataParser;
import com.evbelor.im.business.internal.messagesort.parser.SettingNewFailMappingDataParser;
import com.evbelor.im.business.msg.SortMessagePacker;

/**
 * 消息升序排序解析器的管理类；
 * 解析器分别为
 * <p>
 * 1、消息数据拉取结果判空
 * 2、新缓存记录离线对消息进行解析
 * 3、旧缓存记录在线对消息进行解析
 * 4、新缓存消息与数据库拉取消息合并
 * 5、旧缓存数据合并数据
 * 6、初始化拉取消息数据合并数据
 */
public class MessageASCSortParserManager implements MessageSortParserListener {

    /**
     * Head of the chain. It is built once by the constructor and reused for every call.
     */
    private Parser<SortMessagePacker> mParserChain;

    public MessageASCSortParserManager() {
        buildMessageParserChain();
    }

    private void buildMessageParserChain() {
        ParserBuilder<SortMessagePacker> parserBuilder = ParserBuilder.of();
        parserBuilder.header(new MessagePackerSortParser());   //数据判空验证
        // Order matters here. The two Setting links store lists on MessageSort, and the two
        // MessageSort links that follow read those lists. Reordering them would make the merges
        // see null or stale lists.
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
                .withNext(new MessageASCSortInitialFailDataParser());
        mParserChain = parserBuilder.build();

    }

    /**
     * 执行消息排序
     *
     * @param sortMessagePacker
     */
    private void doPreformMessageNotify(SortMessagePacker sortMessagePacker) {
        mParserChain.parser(sortMessagePacker);
    }

    @Override
    public void preformMessageSort(SortMessagePacker sortMessagePacker) {
        // A null packer is dropped here, so nothing runs and nothing is reported.
        if (sortMessagePacker != null)
            doPreformMessageNotify(sortMessagePacker);
    }
}
