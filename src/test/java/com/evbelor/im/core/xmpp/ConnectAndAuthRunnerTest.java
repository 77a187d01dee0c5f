package com.evbelor.im.core.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evbelor.im.business.init.ImMessageInit;
import com.evbelor.im.business.plugin.impl.LoginUserManager;
import com.evbelor.im.business.plugin.impl.XmppConfigBridgeImpl;
import com.evbelor.im.business.plugin.impl.XmppUserBridgeImpl;
import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.conn.ApplicationWrapper;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Needs the IM server stand-in on 127.0.0.1:5222, host "localhost", with user 1001 / token1001:
 * stubs/prosody/prosody.sh start DIR, then register DIR 1001 token1001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectAndAuthRunnerTest {

    @After
    public void stop() {
        ImCore.get().stopImService();
    }

    @Test
    public void connectsLogsInSendsAndGetsTheServersAck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationWrapper.initAppContext(app);
        ImMessageInit.setXmppServerUrl("localhost");
        LoginUserManager.INSTANCE.setUserId(1001L);
        LoginUserManager.INSTANCE.setToken("token1001");
        ChatBridgeProvider.getINSTANCE().register(new XmppConfigBridgeImpl(), new XmppUserBridgeImpl());

        XMPPClient client = XMPPClient.get();
        client.init(app);
        final BlockingQueue<Stanza> received = new LinkedBlockingQueue<>();
        XMPPClient.Listener listener = new XMPPClient.Listener() {
            public void onConnect() { }
            public void onDisconnect(int code, String msg) { }
            public void onReceivePacket(Stanza packet) { received.add(packet); }
            public void onPingFailed() { }
            public void onStartConnect() { }
            public void onUserIdChanged(String oldUserId) { }
        };
        client.addXMPPListener(listener);

        ImSwitch.get().setOn(true);
        ConnectAndAuthRunner.get().start();
        long end = System.currentTimeMillis() + 15000;
        while (!client.isConnectedAndAuthenticated() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(client.isConnectedAndAuthenticated());

        HashMap<String, String> props = new HashMap<>();
        props.put("type", "1");
        client.send("{\"action\":1}", "1002", "uuid-1", null, null, props);
        Message ack = null;
        for (Stanza s = received.poll(10, TimeUnit.SECONDS); s != null; s = received.poll(10, TimeUnit.SECONDS)) {
            if (s instanceof Message && "messageack".equals(((Message) s).getBody())) {
                ack = (Message) s;
                break;
            }
        }
        assertNotNull(ack);
        assertEquals("uuid-1", JivePropertiesManager.getProperty(ack, "sid"));

        // A read ack goes out as a namespaced message; the server keeps the stream open.
        client.send("ack", "1002", null, "urn:ietf:params:xml:ns:messageReadACK", null, props);
        Thread.sleep(1000);
        assertTrue(client.isConnectedAndAuthenticated());
    }
}
