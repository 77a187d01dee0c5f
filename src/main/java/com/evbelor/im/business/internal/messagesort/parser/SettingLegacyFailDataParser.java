/*
 * Loads failed sends whose _id lies within the loaded page's first and last _id, for this chat and
 * patient. It stores them on MessageSort as the old-fail list. It does not touch the message list;
 * MessageSortLegacyFailDataParser merges them later. Without a DAO it stores nothing.
 */
package com.evbelor.im.business.internal.messagesort.parser;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.entity.MessageSort;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.msg.SortMessagePacker;

import java.util.List;

/**
 * 旧缓存数据预排序
 */
public class SettingLegacyFailDataParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }

    private void parserSummary(SortMessagePacker sortMessagePacker) {
        MessageSort messageSort = sortMessagePacker.getMessageSort();
        List<MessageSend> messageSends = messageSort.getMessageSends();
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) {
            return;
        }
        // Relies on the head link having ensured the list is non-empty. The first and last _id
        // serve as the query's bounds.
        List<MessageSend> messageSendPreFails = messageSendDao.getMessageImFailByImIds(
                sortMessagePacker.getChatId(),
                messageSends.get(0)._id,
                messageSends.get(messageSends.size() - 1)._id,
                sortMessagePacker.getPatientId());
        // This replaces any earlier old-fail list. An empty result makes the later merge return
        // early.
        messageSort.setMessageSendFailOlds(messageSendPreFails);
    }
}
