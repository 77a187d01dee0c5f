/*
 * Storage contract for the last message exchanged with each doctor, located through
 * MessageBoxQuery values. Lookups come either as RxJava Observables or as app.flow Flow streams,
 * for single or batched queries. The contract also covers writes and unread-count reading and
 * clearing.
 */
package com.evbelor.im.business.internal.room.bus

import app.flow.Flow
import com.evbelor.im.business.internal.room.entity.LastMessageWithDoctor
import com.evbelor.im.business.msgbox.MessageBoxQuery
import io.reactivex.Observable

interface ILastMessageWithDoctor {
    fun insertOrUpdateMessage(message: LastMessageWithDoctor): Observable<LastMessageWithDoctor>
    fun queryMessage(query: MessageBoxQuery): Observable<LastMessageWithDoctor>
    fun selectMessage(query: MessageBoxQuery): Flow<LastMessageWithDoctor>
    fun selectMessages(queries: List<MessageBoxQuery>): Flow<List<LastMessageWithDoctor>>
    /**
     * Emits an Int, unlike insertOrUpdateMessage, which emits the stored message.
     */
    fun updateMessage(message: LastMessageWithDoctor): Observable<Int>
    fun queryMessageList(queries: List<MessageBoxQuery>): Observable<List<LastMessageWithDoctor>>

    fun queryUnreadCount(): Observable<Int>
    /**
     * Returns nothing, so callers get no completion signal.
     */
    fun clearUnreadCount()
}
