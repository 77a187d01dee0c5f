/*
 * Fetches the fail mappings whose message ids fall within the loaded page's first and last msgId
 * and stores them on MessageSort. MessageSortNewFialMappingParser reads them later. The message
 * list itself is not changed here.
 */
package com.evbelor.im.business.internal.messagesort.parser;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.entity.MessageSort;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.msg.SortMessagePacker;

import java.util.List;

/**
 * 新缓存数据预排序
 */
public class SettingNewFailMappingDataParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }

    private void parserSummary(SortMessagePacker sortMessagePacker) {
        MessageSort messageSort = sortMessagePacker.getMessageSort();
        List<MessageSend> messageSends = messageSort.getMessageSends();
        IMessageSendFailMappingDao sendFailMappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        // The list must be non-empty, which the head link guarantees, so both ends exist.
        messageSort.setMessageSendFailMappings(sendFailMappingDao.getMessageImFailMappingsByImIds(
                messageSends.get(0).msgId,
                messageSends.get(messageSends.size() - 1).msgId));
    }
}
