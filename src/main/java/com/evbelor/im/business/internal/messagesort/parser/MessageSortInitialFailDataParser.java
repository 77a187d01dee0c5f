/*
 * Last link of the default chain. When the start message exists and is not directly after the
 * page's last message, it appends failed sends from that gap. If the page then holds fewer than 20
 * messages, it prepends failed sends that come before its first message. Without a DAO it changes
 * nothing.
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
 * 初始化数据校验
 */
public class MessageSortInitialFailDataParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }


    private void parserSummary(SortMessagePacker sortMessagePacker) {
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) {
            return;
        }

        MessageSort messageSort = sortMessagePacker.getMessageSort();
        List<MessageSend> messageSends = messageSort.getMessageSends();
        // Looks up the local send whose message id equals the start id, scoped to the patient.
        MessageSend emptyMessageSend = messageSendDao.getMessageSendByMsgId(sortMessagePacker.getStartId(), sortMessagePacker.getPatientId());
        // The gap test uses _id values. A last _id of 40 with a start _id of 41 means no gap. A
        // start _id of 45 queries between 40 and 45. A start id of 0 or below never triggers this
        // step.
        if (emptyMessageSend != null && sortMessagePacker.getStartId() > 0 && messageSort.getMessageSends().get(messageSends.size() - 1)._id + 1 != emptyMessageSend._id) {
            List<MessageSend> results = messageSendDao.getMessageImFailByImIds(sortMessagePacker.getChatId(), messageSort.getMessageSends().get(messageSends.size() - 1)._id, emptyMessageSend._id, sortMessagePacker.getPatientId());
            // Walks the results backward while appending, so they land after the page in reverse
            // query order.
            for (int i = results.size() - 1; i > -1; i--) {
                messageSends.add(messageSends.size(), results.get(i));
            }
        }

        // The size counts anything just appended. At 20 or more messages, the backward fill is
        // skipped.
        if (messageSort.getMessageSends().size() >= 20) {
            return;
        }
        // Each result goes in at index 0, so the prepended block is in reverse query order.
        List<MessageSend> results = messageSendDao.getInitialMessageFail(sortMessagePacker.getChatId(), messageSends.get(0)._id, sortMessagePacker.getPatientId());
        for (int i = 0; i < results.size(); i++) {
            messageSends.add(0, results.get(i));
        }
    }
}
