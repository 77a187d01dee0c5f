package com.evbelor.im.business.internal.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.plugin.impl.LoginUserManager;
import com.evbelor.im.business.plugin.impl.UserInfoProviderImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDatabaseTest {

    @After
    public void close() {
        RoomDatabase.close();
    }

    @Test
    public void opensTheLoggedInUsersDatabaseAndMarksASentMessageAcked() {
        Application app = RuntimeEnvironment.getApplication();
        LoginUserManager.INSTANCE.setUserId(42L);
        ConsultImClient.get().with(app).withUserInfoProvider(new UserInfoProviderImpl());

        IMessageSendDao dao = RoomDatabase.getMessageSendDaoFact();
        MessageSend sending = new MessageSend();
        sending.chatId = 7;
        sending.personId = 42;
        sending.status = 2;
        sending.uuid = "uuid-1";
        sending.msgText = "hello";
        // Null entries are dropped before the insert.
        List<Long> ids = dao.insert(sending, null);
        assertEquals(1, ids.size());

        // The server's send-ack: status 1 with the server's message id and time.
        dao.processMessageImSendSuccess("uuid-1", 1001, 1700000000000L);

        MessageSend stored = dao.getMessageImByUUid("uuid-1");
        assertEquals(1, stored.status);
        assertEquals(1001, stored.msgId);
        assertEquals(1700000000000L, stored.msgSendDate);
        assertEquals("hello", stored.msgText);
        assertTrue(app.getDatabasePath("u42.msg").exists());
    }
}
