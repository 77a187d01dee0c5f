/*
 * Merges the old failed sends stored by SettingLegacyFailDataParser into the loaded list in place,
 * ordered by _id. The list is taken as already ascending by _id. Each old send goes right before
 * the first entry with a larger _id. Nothing happens when the stored list is null or empty.
 */
package com.evbelor.im.business.internal.messagesort.parser;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.Utils;
import com.evbelor.im.business.internal.entity.MessageSort;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.msg.SortMessagePacker;

import java.util.List;

/**
 * 旧缓存数据排序
 */
public class MessageSortLegacyFailDataParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }

    private void parserSummary(SortMessagePacker sortMessagePacker) {
        MessageSort messageSort = sortMessagePacker.getMessageSort();
        List<MessageSend> messageSends = messageSort.getMessageSends();
        List<MessageSend> messageSendFailOlds = messageSort.getMessageSendFailOlds();
        if (Utils.isEmpty(messageSendFailOlds)) {
            return;
        }

        for (MessageSend pre : messageSendFailOlds) {
            for (int i = 0; i < messageSends.size(); i++) {
                // For example, _ids [10, 20, 30] with an old send of 15 give [10, 15, 20, 30]. An
                // old send whose _id is not below any entry is not added at all. Entries inserted
                // earlier take part in later comparisons, because the list grows during the loop.
                if (pre._id < messageSends.get(i)._id) {
                    messageSends.add(i, pre);
                    break;
                }
            }
        }
    }
}
