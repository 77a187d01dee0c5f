/*
 * Saves the sender's nickname and icon, as set on the ImMessage by MessageFeatureParser, into the
 * local user store keyed by the body's fromId. The save is skipped when the packer is flagged as
 * converted. The packer is passed on to the next parser whether or not anything was saved.
 */
package com.evbelor.im.business.internal.recv.parser;

import android.text.TextUtils;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.cache.UserManager;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessageBody;
import com.evbelor.im.business.msg.MessagePacker;

public class MessageFromUserParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker msgInChain) {
        LogUtils.log2File("MessageParser", "MessageFromUserParser...");
        updateImUserTable(msgInChain);
        this.preformNextParser(msgInChain);
    }

    private void updateImUserTable(MessagePacker msgInChain) {
        // When the convert-doctor flag is set, the save is skipped but the chain still continues.
        if (msgInChain.isConvertDoctor()) { //翻转则不需要更新用户信息
            return;
        }
        ImMessage imMessage = msgInChain.messageIm();
        MessageBody messageBody = msgInChain.optMessageBody();
        // Stops when nickname and icon are both empty or the body carries no data; if either is
        // present, a record is written even when the other is empty.
        if (TextUtils.isEmpty(imMessage.nickName)) {
            if (TextUtils.isEmpty(imMessage.userIconUrl)) {
                return;
            }
        }
        if (messageBody == null || messageBody.data == null) {
            return;
        }

        UserBasicInfo userBasicInfo = new UserBasicInfo();
        // This is the fromId after MessageFeatureParser may have replaced it with the did.
        userBasicInfo.uId = messageBody.data.fromId;
        userBasicInfo.nickName = imMessage.nickName;
        userBasicInfo.userIconUrl = imMessage.userIconUrl;
        updateOrInsertLocalImUser(userBasicInfo);
    }

    private void updateOrInsertLocalImUser(UserBasicInfo userBasicInfo) {
        LogUtils.log2File("MessageParser", "MessageFromUserParser updateOrInsertLocalImUser=" + userBasicInfo);
        UserManager.get().saveOrUpdate(userBasicInfo);
    }

}
