package com.evbelor.im.business.msgbox

import app.flow.d

interface QueryOtherUnreadMessage {

    /**
     * Unread message count, delivered wrapped in d rather than as a plain Int.
     */
    fun getUnreadMessageCount(): d<Int>

}
