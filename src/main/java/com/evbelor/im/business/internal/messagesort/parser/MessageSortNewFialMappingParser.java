/*
 * Inserts failed sends recorded as fail mappings into the loaded page, each one placed after the
 * message it followed. The first pass attaches every mapping whose previousMsgId equals a loaded
 * msgId directly after that message. A second pass handles the rest in reverse order, scanning the
 * list from its end. In both passes a send with status 1 or 3 is not inserted; its mapping row is
 * deleted instead. The mappings come from SettingNewFailMappingDataParser; if they or either DAO
 * are missing, nothing changes.
 */
package com.evbelor.im.business.internal.messagesort.parser;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.internal.entity.MessageSort;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.dao.IMessageSendFailMappingDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.room.entity.MessageSendFailMapping;
import com.evbelor.im.business.msg.SortMessagePacker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新缓存消息与数据库拉取消息合并
 */
public class MessageSortNewFialMappingParser extends Parser<SortMessagePacker> {

    @Override
    public void parser(SortMessagePacker sortMessagePacker) {
        parserSummary(sortMessagePacker);
        preformNextParser(sortMessagePacker);
    }

    private void parserSummary(SortMessagePacker sortMessagePacker) {
        MessageSort messageSort = sortMessagePacker.getMessageSort();
        List<MessageSend> messageSends = messageSort.getMessageSends();
        List<MessageSendFailMapping> messageSendFailMappings = messageSort.getMessageSendFailMappings();
        IMessageSendFailMappingDao messageSendFailMappingDao = RoomDatabase.getMessageSendFailMappingDaoFact();
        IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendFailMappings == null
                || messageSendFailMappingDao == null
                || messageSendDao == null) {
            return;
        }

        // Copy of the mappings still unplaced. Entries are removed as they match, which leaves the
        // originals list safe to iterate.
        ArrayList<MessageSendFailMapping> mappingTemps = new ArrayList<>();
        mappingTemps.addAll(messageSendFailMappings);
        // The size the list reaches only if every mapping is inserted in the first pass. For
        // example, 10 messages and 3 mappings give 13.
        int failMappingCount = messageSends.size() + messageSendFailMappings.size();

        for (MessageSendFailMapping failMapping : messageSendFailMappings) {
            for (int i = 0; i < messageSends.size(); i++) {
                // Entries with msgId 0, such as sends inserted a moment earlier, never match. Only
                // the first matching message is used.
                if (messageSends.get(i).msgId != 0 && failMapping.previousMsgId == messageSends.get(i).msgId) {
                    MessageSend messageSend = messageSendDao.getMessageImsById(failMapping._imid);
                    messageSend.failMappingId = failMapping._id;
                    // Status 1 or 3 drops the mapping row instead of showing the send. The list
                    // does not grow then, so the count check below lets the second pass run.
                    if (messageSend.status == 1 || messageSend.status == 3) {
                        messageSendFailMappingDao.deleteSendFailMapping(failMapping.msgId);
                    } else {
                        messageSends.add(i + 1, messageSend);
                    }
                    // Matched mappings leave the second pass whether they were inserted or
                    // deleted.
                    mappingTemps.remove(failMapping);
                    break;
                }
            }
        }
        // Every mapping was placed, so the fallback scan is skipped.
        if (messageSends.size() >= failMappingCount) {
            return;
        }
        // Unmatched mappings are processed in reverse of their stored order.
        Collections.reverse(mappingTemps);
        for (MessageSendFailMapping failMapping : mappingTemps) {
            for (int i = messageSends.size() - 1; i > -1; i--) {
                // Scanning from the end, the first fit is taken in either of two cases. One is an
                // unsent entry whose failMappingId is one less than this mapping's _id. The other
                // is a sent entry whose msgId is not above previousMsgId. With msgIds [100, 200,
                // 300] and previousMsgId 250, the scan matches 200 and inserts at index 2. A
                // mapping that fits nowhere is dropped.
                if ((messageSends.get(i).msgId <= 0 &&
                        failMapping._id == messageSends.get(i).failMappingId + 1)
                        || (messageSends.get(i).msgId > 0 &&
                        failMapping.previousMsgId >= messageSends.get(i).msgId)) {
                    MessageSend messageSend = messageSendDao.getMessageImsById(failMapping._imid);
                    messageSend.failMappingId = failMapping._id;
                    if (messageSend.status == 1 || messageSend.status == 3) {
                        messageSendFailMappingDao.deleteSendFailMapping(failMapping.msgId);
                    } else {
                        // Inserts right after the matched entry, so a later scan can chain onto it
                        // through failMappingId.
                        messageSends.add(i + 1, messageSend);
                    }
                    break;
                }
            }
        }
    }
}
