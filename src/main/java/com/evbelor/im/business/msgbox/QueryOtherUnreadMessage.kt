package com.evbelor.im.business.msgbox

import app.flow.Flow

interface QueryOtherUnreadMessage {

    /**
     * Unread message count, delivered as a Flow rather than as a plain Int.
     */
    fun getUnreadMessageCount(): Flow<Int>

}
