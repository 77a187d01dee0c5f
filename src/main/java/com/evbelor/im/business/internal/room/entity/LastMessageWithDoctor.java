/*
 * Builds the last-message row for a doctor and person conversation from an incoming ImMessage.
 * parse takes display text from checkImMessage and stops if there is none. It reads ids from the
 * message's feature JSON and sets direction and unread count from the logged-in user. It then
 * copies the message id, types and send time, and keeps the row only if checkSelf passes.
 */
package com.evbelor.im.business.internal.room.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.plugin.impl.LoginUserManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
@Entity(tableName = "last_message_with_doctor")
public class LastMessageWithDoctor implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long id;

    public Long doctorId;
    public Long personId;
    public String gid;
    public String roomId;
    public String content;
    public int isReceive = 1;
    public long createTime = System.currentTimeMillis();
    public long unreadCount = 1;
    public Long groupId;
    //im 中的消息id
    public long msgId;
    //im 消息类型
    public int msgType;
    //im 消息子类型
    public int msgSubType;
    public long msgTime;

    public static LastMessageWithDoctor parse(ImMessage imMessage) {
        String content = checkImMessage(imMessage);
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        LastMessageWithDoctor lastMessage = new LastMessageWithDoctor();
        lastMessage.content = content;
        // Without a feature string, doctorId and personId stay null, so checkSelf rejects the row.
        if (!TextUtils.isEmpty(imMessage.feature)) {
            try {
                JSONObject feature = new JSONObject(imMessage.feature);
                lastMessage.doctorId = feature.optLong("did", 0);
                // pid falls back to the message's own personId, but did falls back to 0, which
                // fails checkSelf.
                lastMessage.personId = feature.optLong("pid", imMessage.personId);
                lastMessage.gid = feature.optString("gid");
                lastMessage.roomId = feature.optString("wxGroupId");
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed feature JSON drops the whole message instead of keeping a partial row.
                return null;
            }
        }
        // A message whose fromId equals the logged-in user id counts as sent (0); any other counts
        // as received (1).
        lastMessage.isReceive = LoginUserManager.INSTANCE.getUserId().longValue() == imMessage.fromId ? 0 : 1;
        // Must run after isReceive is set: a sent message gets unreadCount 0, a received one 1.
        lastMessage.setUnreadCount();
        lastMessage.msgId = imMessage.msgId;
        lastMessage.msgType = imMessage.type;
        // The message's type is stored as msgType and its msgType as msgSubType.
        lastMessage.msgSubType = imMessage.msgType;
        lastMessage.msgTime = imMessage.msgSendDate;
        return lastMessage.checkSelf() ? lastMessage : null;
    }

    private void setUnreadCount() {
        if (isReceive == 0) {
            unreadCount = 0;
        } else {
            unreadCount = 1;
        }
    }

    //判断对象中的数属性是否合法，return true 合法
    public boolean checkSelf() {
        return doctorId != null && doctorId > 0 && personId != null && personId > 0;
    }

    /**检查 ImMessage 是否合法，合法将返回用于展示的内容，否则返回null
     * @param imMessage  推送的消息对象
     * @return 为空的时候，说明数据异常
     */
    public static String checkImMessage(ImMessage imMessage) {
        if (imMessage == null) {
            return null;
        }
        String content = null;
        // Type 1 with subtype 1 returns msgText itself and subtypes 2 to 4 return image, voice or
        // video placeholders; type 4 with subtype 1000 or 1001 reads tip from msgText as JSON;
        // type 2 with subtype 100 or 300 returns a card placeholder; every other pair leaves null.
        switch (imMessage.type) {
            case 1:
                if (1 == imMessage.msgType)
                    content = imMessage.msgText;
                else if (2 == imMessage.msgType)
                    content = "[图片]";
                else if (3 == imMessage.msgType)
                    content = "[语音]";
                else if (4 == imMessage.msgType)
                    content = "[视频]";
                break;
            case 4:
                if (1000 == imMessage.msgType || 1001 == imMessage.msgType) {
                    try {
                        JSONObject msgText = new JSONObject(imMessage.msgText);
                        // A missing tip yields an empty string, which parse rejects just as it
                        // does null; a JSON parse failure leaves content null.
                        content = msgText.optString("tip");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (100 == imMessage.msgType || 300 == imMessage.msgType)
                    content = "[卡片]";
                break;
        }

        return content;
    }
}
