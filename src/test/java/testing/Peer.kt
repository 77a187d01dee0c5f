package testing

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.junit.Assert.fail
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A second IM user on the IM server stand-in (a plain Smack client): the other side of a chat. */
class Peer(user: String) {
    val connection = XMPPTCPConnection(
        XMPPTCPConnectionConfiguration.builder()
            .setHost("127.0.0.1").setPort(5222).setXmppDomain("localhost")
            .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()
    )
    private val received = LinkedBlockingQueue<Message>()

    init {
        connection.addAsyncStanzaListener({ received.add(it as Message) }) { it is Message }
        connection.connect().login(user, "token$user")
    }

    /** The next message that matches, within 30 s. */
    fun next(matches: (Message) -> Boolean): Message {
        while (true) {
            val m = received.poll(30, TimeUnit.SECONDS) ?: fail("no message came") as Nothing
            if (matches(m)) return m
        }
    }

    fun close() = connection.disconnect()
}
