package com.evbelor.im.business.internal.room;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import com.evbelor.im.business.internal.room.dao.MessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageSendDaoTest {
    private AppDatabase database;
    private MessageSendDao dao;

    @Before
    public void open() {
        // The IM layer's per-user database file, "u<userId>.msg".
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "u42.msg")
                .allowMainThreadQueries().build();
        dao = database.getMessageSendDao();
    }

    @After
    public void close() {
        database.close();
    }

    private static MessageSend message(long chatId, int status, String uuid) {
        MessageSend m = new MessageSend();
        m.chatId = chatId;
        m.personId = 42;
        m.status = status;
        m.uuid = uuid;
        m.msgText = "text " + uuid;
        return m;
    }

    @Test
    public void storesMessagesAndListsTheUnsentOnesOfAChat() {
        List<Long> ids = dao.insert(message(7, 2, "sending"), message(7, 1, "sent"), message(7, -1, "failed"),
                message(8, -1, "other chat"));
        assertEquals(4, ids.size());

        List<MessageSend> unsent = dao.getLastMessageFail(7, 42);
        assertEquals(2, unsent.size());
        assertEquals("sending", unsent.get(0).uuid);
        assertEquals("failed", unsent.get(1).uuid);
        assertEquals("text failed", unsent.get(1).msgText);

        MessageSend sending = unsent.get(0);
        sending.status = 1;
        dao.update(sending);

        List<MessageSend> left = dao.getLastMessageFail(7, 42);
        assertEquals(1, left.size());
        assertEquals("failed", left.get(0).uuid);
        assertEquals(1, dao.getMessageSendByUUId("sending", 42).get(0).status);
    }
}
