/*
 * Applies edit and delete instructions to chat messages as they pass through the parser chain.
 * parser first resolves an action for the incoming packet. The action is either decoded from a
 * type 99000 instruction's text or looked up among pending actions by the packet's msgId. doAction
 * then applies it to the stored MessageSend row when one exists, or to the packet itself when the
 * ids match. Actions with no target stay in the shared actions map, persisted as JSON in shared
 * preferences, so a later packet with that msgId picks them up; finished ones are removed and the
 * map re-saved.
 */
package com.evbelor.im.business.internal.recv.parser;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IMessageSendDao;
import com.evbelor.im.business.internal.room.entity.MessageSend;
import com.evbelor.im.business.internal.utils.SharedPreferenceUtil;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;
import com.evbelor.im.business.support.apm.ApmProxy;

import java.io.Serializable;

/**
 * 备注:
 * <p>
 * 本类是消息特殊解析类, 处理对消息进行修改或者删除的指令,
 * 修改的消息可以是 文字消息, 图片消息, 语音消息
 */
public class SpecialMessageParser extends MessageParser<MessagePacker> {
    public class MessageAction implements Serializable {
        public long     msgId;
        public String   newContent;
        public ActionType type;

        @Override
        public String toString() {
            return " msgId:" + msgId + " , type: " + type + " , newContent " + newContent;
        }
    }

    /**
     * Value of the type field; when the key is absent from the JSON, Gson leaves the field null.
     */
    public enum ActionType {
        update,
        delete
    }

    /**
     * Pending actions keyed by target msgId; null until getMessageAction first runs, after which
     * it mirrors what is saved in shared preferences.
     */
    ArrayMap<Long, MessageAction> actions;

    @Override
    public void parser(final MessagePacker messagePacker) {
        // Resolving the action also lazily loads the pending map, which actionDone and actionFail
        // later write back, so this call must come before doAction.
        MessageAction messageAction = getMessageAction(messagePacker);
        if (messageAction != null) {
            doAction(messageAction, messagePacker);
        }
        int type = messagePacker.messageIm().msgType;
        // 99000 为修改/删除指令消息, 不再交给后续解析
        if (type != 99000) {
            preformNextParser(messagePacker);
        }
    }

    /**
     * Applies the action to the in-memory packet only, with no database write, so parsers after
     * this one see the edited or flagged message.
     */
    public void action(MessageAction messageAction, MessagePacker messagePacker) {
        switch (messageAction.type) {
            case delete:
                // Deletion sets a flag, delete = 1, rather than removing the message.
                messagePacker.messageIm().delete = 1;
                actionDone(messageAction);
                break;
            case update:
                switch (messagePacker.messageIm().msgType) {
                    case 2:
                        messagePacker.messageIm().msgImgUrl = "tfs://" + messageAction.newContent;
                        break;
                    case 3:
                        messagePacker.messageIm().msgAudioUrl = "tfs://" + messageAction.newContent;
                        break;
                    default:
                        messagePacker.messageIm().msgText = messageAction.newContent;
                        break;
                }
                actionDone(messageAction);
                break;
        }
    }

    /**
     * Uses the same edit rules as for a packet, but on the stored row, which is written back
     * through the DAO before the action is marked done. With no DAO the action is neither applied
     * nor recorded.
     */
    public void action(MessageAction messageAction, MessageSend messageSend) {
        final IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageSendDao == null) {
            return;
        }
        switch (messageAction.type) {
            case delete:
                messageSend.delete = 1;
                messageSendDao.update(messageSend);
                actionDone(messageAction);
                break;
            case update:
                switch (messageSend.msgType) {
                    case 2:
                        messageSend.msgImgUrl = "tfs://" + messageAction.newContent;
                        break;
                    case 3:
                        messageSend.msgAudioUrl = "tfs://" + messageAction.newContent;
                        break;
                    default:
                        messageSend.msgText = messageAction.newContent;
                        break;
                }
                messageSendDao.update(messageSend);
                actionDone(messageAction);
                break;
        }
    }

    /**
     * Logs success, drops the action from the pending map by msgId and rewrites the whole map to
     * preferences; needs actions already loaded.
     */
    public void actionDone(MessageAction messageAction) {
        ApmProxy.postApmLog("msg_modify", "done : " + messageAction);
        LogUtils.log2File("SpecialMessageParser", "done : " + messageAction);

        actions.remove(messageAction.msgId);
        SharedPreferenceUtil.saveMessageAction(new Gson().toJson(actions));
    }

    /**
     * Stores the action under its msgId, replacing any earlier one for the same message. It then
     * persists the map so the action survives restarts and is retried when that message arrives.
     */
    public void actionFail(MessageAction messageAction) {
        ApmProxy.postApmLog("msg_modify", "fail : " + messageAction);
        LogUtils.log2File("SpecialMessageParser", "fail : " + messageAction);

        actions.put(messageAction.msgId, messageAction);
        SharedPreferenceUtil.saveMessageAction(new Gson().toJson(actions));
    }

    public void doAction(final MessageAction messageAction, final MessagePacker messagePacker) {
        final IMessageSendDao messageSendDao = RoomDatabase.getMessageSendDaoFact();
        if (messageAction == null || messageSendDao == null) {
            return;
        }

        // A stored row takes priority over the packet, so a message already in the database is
        // edited there.
        MessageSend messageSend = messageSendDao.getMessageIm(messageAction.msgId);
        if (messageSend != null) {
            action(messageAction, messageSend);
        } else {
            // When the packet is itself the target, as for a queued action found by its msgId, it
            // is edited in place.
            if (messagePacker.messageIm().msgId == messageAction.msgId) {
                action(messageAction, messagePacker);
            } else {
                // No target yet: the action is queued for later.
                actionFail(messageAction);
            }
        }
    }

    public MessageAction getMessageAction(MessagePacker messagePacker) {
        MessageAction messageAction = null;

        // One-time lazy load from preferences; missing saved data can yield null, hence the
        // fallback below.
        if (actions == null) {
            actions = new Gson().fromJson(SharedPreferenceUtil.getMessageAction(), new TypeToken<ArrayMap<Long, MessageAction>>() {
            }.getType());
        }
        if (actions == null) {
            actions = new ArrayMap<Long, MessageAction>();
        }

        if (messagePacker.messageIm().msgType == 99000) {
            // The instruction's body is the JSON form of MessageAction.
            messageAction = new Gson().fromJson(messagePacker.messageIm().msgText, MessageAction.class);
            ApmProxy.postApmLog("msg_modify", "recv: " + messagePacker.messageIm().msgText);
            LogUtils.log2File("SpecialMessageParser", "recv: " + messagePacker.messageIm().msgText);
        } else {
            // Ordinary messages get an action only if one was queued for their msgId; otherwise
            // this is null.
            messageAction = actions.get(messagePacker.messageIm().msgId);
        }

        return messageAction;
    }
}
