/*
 * Checks that logging in pulls the messages a user missed into the local Room store. Before login
 * the server gets one message flagged true and two flagged false. After login the test polls the
 * store until it holds two status-3 rows, then checks their ids and texts. Only the two messages
 * flagged false are expected to arrive.
 */
package com.evbelor.rnbridge.imkit.module

import com.evbelor.im.business.internal.room.RoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.ImHost

/**
 * Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001. On each connect the
 * client pulls the messages it missed over HTTP (the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ImOfflinePullTest {
    private val server = AppStart.server()

    @After
    fun stop() = ImHost.stop(server)

    @Test
    fun theConnectPullsTheMissedMessagesIntoTheStore() {
        server.addPerson("1001", 501)
        server.addChatMessage(501, 2001, 1001, 2001, "got before", true)
        val first = server.addChatMessage(501, 2001, 1001, 2001, "missed 1", false)
        val second = server.addChatMessage(501, 2001, 1001, 2001, "missed 2", false)

        ImHost.login(server, "1001")
        // The pull runs after connect and off the test thread, so the DAO can still be null or the
        // list short; the ?. calls keep the poll returning false instead of throwing until both
        // rows are in.
        ImHost.waitFor("the missed messages are stored") {
            RoomDatabase.getMessageSendDaoFact()?.getMessageSendByStatus(3)?.size == 2
        }
        // Rows are sorted by msgId because the store's order is not asserted; the comparison then
        // needs first to be lower than second.
        val stored = RoomDatabase.getMessageSendDaoFact().getMessageSendByStatus(3).sortedBy { it.msgId }
        assertEquals(listOf(first, second), stored.map { it.msgId })
        assertEquals(listOf("missed 1", "missed 2"), stored.map { it.msgText })
    }
}
