/*
 * Storage contract for notification messages grouped by business type. It covers paged listing,
 * the newest message overall or per type, upserts, deletion by type, clearing unread state by
 * message id or type, and per-type counts.
 */
package com.evbelor.im.business.internal.room.bus

import kotlinx.coroutines.flow.Flow
import com.evbelor.im.business.internal.room.entity.NotificationMessage
import com.evbelor.im.business.model.NotificationCount

/**
 * Every operation, writes included, returns a kotlinx Flow.
 */
interface INotificationMessage {
    fun queryByBizType(bizType: String, pageNumber: Int, pageSize: Int): Flow<List<NotificationMessage>>
    fun queryAllLastMessage(): Flow<List<NotificationMessage>>
    /**
     * Emits null when the given business type has no message.
     */
    fun queryLastMessageByBizType(bizType: String): Flow<NotificationMessage?>
    fun insertOrUpdate(entity: NotificationMessage): Flow<NotificationMessage>
    fun deleteByBizType(bizType: String): Flow<Boolean>
    fun clearUnreadByMsgId(messageId: String): Flow<Boolean>
    fun clearUnreadByBizType(bizType: String): Flow<Boolean>
    /**
     * Yields one NotificationCount entry per business type rather than a single total.
     */
    fun queryCountByBizType(): Flow<List<NotificationCount>>
}
