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
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.plugin.impl.LoginUserManager;
import com.evbelor.im.business.plugin.impl.UserInfoProviderImpl;
import com.evbelor.im.business.plugin.impl.XmppConfigBridgeImpl;
import com.evbelor.im.business.plugin.impl.XmppUserBridgeImpl;
import com.evbelor.im.core.ImService;
import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.conn.ApplicationWrapper;
import com.evbelor.im.core.xmpp.ImCore;
import com.evbelor.im.core.xmpp.XMPPClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Needs the IM server stand-in (stubs/prosody) with user 1001 / token1001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImClientSendTest {

    @After
    public void stop() {
        ImCore.get().stopImService();
        RoomDatabase.close();
    }

    @Test
    public void sendsATextMessageThatTheServerAcks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationWrapper.initAppContext(app);
        ImMessageInit.setXmppServerUrl("localhost");
        ImMessageInit.appId = "test-app";
        LoginUserManager.INSTANCE.setUserId(1001L);
        LoginUserManager.INSTANCE.setToken("token1001");
        ChatBridgeProvider.getINSTANCE().register(new XmppConfigBridgeImpl(), new XmppUserBridgeImpl());

        // The host's part: the service runs in this process and binding hands out its binder.
        ServiceController<ImService> service = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class),
                service.get().onBind(null));

        ConsultImClient.get().with(app).withUserInfoProvider(new UserInfoProviderImpl()).build();
        ConsultChatClient chatClient = ConsultImClient.get().newConsultChatClient();
        shadowOf(Looper.getMainLooper()).idle();

        service.withIntent(new Intent(ImService.ACTION_CONNECT)).startCommand(0, 1);
        long end = System.currentTimeMillis() + 15000;
        while (!XMPPClient.get().isConnectedAndAuthenticated() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(XMPPClient.get().isConnectedAndAuthenticated());

        ImMessage message = new ImMessage();
        message.msgText = "hello";
        message.msgType = 1;
        message.type = 1;
        message.status = 2;
        message.toId = 1002;
        message.uuid = "uuid-send-1";
        message.userType = 1;
        chatClient.sendMessage(message);

        MessageSend stored = null;
        end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = RoomDatabase.getMessageSendDaoFact().getMessageImByUUid("uuid-send-1");
            if (stored != null && stored.status == 1) {
                break;
            }
            Thread.sleep(100);
        }
        assertNotNull(stored);
        assertEquals(1, stored.status);
        assertTrue(stored.msgId > 0);
    }
}
