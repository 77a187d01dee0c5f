/*
 * Last link of the ascending chain. It pulls failed sends from the local database and puts them
 * ahead of the loaded page. On an initial load, with start id 0 or below, it always queries from a
 * lower bound of 0. Otherwise it looks up the local send for the start id and queries only when
 * that send's _id is not directly before the first loaded message. Because the head link stops the
 * chain on an empty list, get(0) here always has an element.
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
 * 初始化拉取消息数据合并数据
 */
public class MessageASCSortInitialFailDataParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }

    private void initialFailDateSort(SortMessagePacker sortMessagePacker, MessageSort messageSort, final MessageSend messageSend) {
        List<MessageSend> messageSends = messageSort.getMessageSends();
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) {
            return;
        }
        // The bounds passed are the anchor's _id, or 0 without an anchor, and the first loaded
        // message's _id, scoped by chat and patient.
        List<MessageSend> results = messageSendDao.getMessageImFailByImIdsCom(sortMessagePacker.getChatId(), messageSend == null ? 0 : messageSend._id, messageSort.getMessageSends().get(0)._id, sortMessagePacker.getPatientId());
        // Each result is inserted at index 0, so the results end up in front of the page in
        // reverse query order. For example, results [a, b] ahead of [m] give [b, a, m].
        for (int i = 0; i < results.size(); i++) {
            messageSends.add(0, results.get(i));
        }
    }

    /**
     * 在初始化拉取到的数据中，对最新的消息是否完全，是否包含之前的失败数据
     *
     * @param sortMessagePacker
     */
    private void parserSummary(SortMessagePacker sortMessagePacker) {
        MessageSort messageSort = sortMessagePacker.getMessageSort();
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        // A start id of zero or below is treated as the initial load. No anchor exists then, so
        // the lower bound is 0.
        if (sortMessagePacker.getStartId() <= 0) {
            initialFailDateSort(sortMessagePacker, messageSort, null);
        } else {
            if (messageSendDao != null) {
                MessageSend localSendMessage = messageSendDao.getMessageSendByLargeMsgId(sortMessagePacker.getStartId(), sortMessagePacker.getPatientId());
                if (localSendMessage != null) {
                    // The gap query runs only when there is a gap. With a first _id of 50, anchor
                    // 49 skips the query, while anchor 45 fetches what lies between. If no local
                    // send is found, nothing is added.
                    if (messageSort.getMessageSends().get(0)._id - 1 != localSendMessage._id) {
                        initialFailDateSort(sortMessagePacker, messageSort, localSendMessage);
                    }
                }
            }
        }
    }
}
