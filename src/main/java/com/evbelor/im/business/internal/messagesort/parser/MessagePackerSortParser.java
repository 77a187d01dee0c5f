/*
 * Head link of both sorting chains. It passes the packer on only when the message list is non-null
 * and non-empty, so later links can read its first and last elements. When the list is empty and
 * the start id is exactly 0, it fills the list with the chat's last failed sends and ends the
 * chain. In every other case, including a null packer, it ends the chain with no change.
 */
package com.evbelor.im.business.internal.messagesort.parser;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.msg.SortMessagePacker;

import java.util.List;

/**
 * 消息排序数据校验
 */
public class MessagePackerSortParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        if (sortMessagePacker != null
                && sortMessagePacker.getMessageSort() != null
                && sortMessagePacker.getMessageSort().getMessageSends() != null
                && sortMessagePacker.getMessageSort().getMessageSends().size() > 0) {
            preformNextParser(sortMessagePacker);
        } else if (sortMessagePacker != null
                && sortMessagePacker.getMessageSort() != null
                && sortMessagePacker.getMessageSort().getMessageSends() != null
                && sortMessagePacker.getMessageSort().getMessageSends().size() <= 0
                && sortMessagePacker.getStartId() == 0) {
            // The chain stops in this branch, so the list filled here is not sorted or merged
            // further.
            List<MessageSend> messageSends = sortMessagePacker.getMessageSort().getMessageSends();
            IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
            if (messageSendDao != null) {
                // A null DAO leaves the list empty.
                List<MessageSend> results = messageSendDao.getLastMessageFail(sortMessagePacker.getChatId(), sortMessagePacker.getPatientId());
                for (int i = 0; i < results.size(); i++) {
                    // Appends at the end, keeping the order the query returned.
                    messageSends.add(messageSends.size(), results.get(i));
                }
            }
        }
    }
}
