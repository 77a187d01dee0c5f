package com.evbelor.im.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.evbelor.im.business.init.ImMessageInit;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.plugin.impl.LoginUserManager;
import com.evbelor.im.business.plugin.impl.UserInfoProviderImpl;
import com.evbelor.im.business.plugin.impl.XmppConfigBridgeImpl;
import com.evbelor.im.business.plugin.impl.XmppUserBridgeImpl;
import com.evbelor.im.core.ImService;
import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.conn.ApplicationWrapper;
import com.evbelor.im.core.xmpp.ImCore;
import com.evbelor.im.core.xmpp.XMPPClient;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Needs the IM server stand-in (stubs/prosody) with users 1001 / token1001 and 1002 / token1002.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImClientReceiveTest {
    private XMPPTCPConnection peer;

    @After
    public void stop() {
        ImCore.get().stopImService();
        RoomDatabase.close();
        if (peer != null) {
            peer.disconnect();
        }
    }

    @Test
    public void storesAMessageFromAnotherUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationWrapper.initAppContext(app);
        ImMessageInit.setXmppServerUrl("localhost");
        LoginUserManager.INSTANCE.setUserId(1001L);
        LoginUserManager.INSTANCE.setToken("token1001");
        ChatBridgeProvider.getINSTANCE().register(new XmppConfigBridgeImpl(), new XmppUserBridgeImpl());
        ServiceController<ImService> service = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class),
                service.get().onBind(null));
        ConsultImClient.get().with(app).withUserInfoProvider(new UserInfoProviderImpl()).build();
        ConsultImClient.get().newConsultChatClient();
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(new Intent(ImService.ACTION_CONNECT)).startCommand(0, 1);
        long end = System.currentTimeMillis() + 15000;
        while (!XMPPClient.get().isConnectedAndAuthenticated() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(XMPPClient.get().isConnectedAndAuthenticated());

        peer = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHost("127.0.0.1").setPort(5222).setXmppDomain("localhost")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        peer.connect().login("1002", "token1002");
        final BlockingQueue<Stanza> toPeer = new LinkedBlockingQueue<>();
        peer.addAsyncStanzaListener(toPeer::add, stanza -> stanza instanceof Message);
        Message message = new Message(JidCreate.entityBareFrom("1001@localhost"), Message.Type.chat);
        message.setBody("{\"action\":1,\"data\":{\"fromId\":1002,\"toId\":1001,\"type\":1,\"subType\":1,"
                + "\"content\":\"hi from 1002\",\"feature\":\"{\\\"did\\\":1002}\"}}");
        JivePropertiesManager.addProperty(message, "sid", "peer-uuid-1");
        peer.sendStanza(message);

        MessageSend stored = null;
        end = System.currentTimeMillis() + 15000;
        while (stored == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<MessageSend> received = RoomDatabase.getMessageSendDaoFact().getMessageSendByStatus(3);
            if (!received.isEmpty()) {
                stored = received.get(0);
            }
            Thread.sleep(100);
        }
        assertNotNull(stored);
        assertEquals("hi from 1002", stored.msgText);
        assertEquals(1002, stored.fromId);
        assertTrue(stored.msgId > 0);

        // The consume ack reaches the sender (the stand-in server delivers it as a chat message).
        Message ack = null;
        for (Stanza s = toPeer.poll(10, TimeUnit.SECONDS); s != null; s = toPeer.poll(10, TimeUnit.SECONDS)) {
            if ("ack".equals(((Message) s).getBody())) {
                ack = (Message) s;
                break;
            }
        }
        assertNotNull(ack);
        assertEquals(String.valueOf(stored.msgId), JivePropertiesManager.getProperty(ack, "mid"));
        assertEquals("1001", JivePropertiesManager.getProperty(ack, "uid"));
    }
}
