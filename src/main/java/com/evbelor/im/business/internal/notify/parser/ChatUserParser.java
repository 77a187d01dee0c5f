/*
 * Fills the message-box name and icon of the shared notify message from the locally stored user
 * record for the message's chat id. parser looks the user up and turns the record into a
 * (nickname, icon URL) pair. It then writes that pair onto the NotifyMessage and continues the
 * chain, even when no user was found.
 */
package com.evbelor.im.business.internal.notify.parser;

import android.text.TextUtils;
import android.util.Pair;

import com.evbelor.im.business.internal.room.RoomDatabase;
import com.evbelor.im.business.internal.room.dao.IImUserDao;
import com.evbelor.im.business.internal.room.entity.UserBasicInfo;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

/**
 * @description 设置会话用户的昵称和头像
 */
public class ChatUserParser extends NotifyMessageParser<NotifyMessageContext> {

  private UserBasicInfo findUserInfo(long ownerId) {
    // A null DAO, or any exception thrown by the lookup, gives null so the chain is not broken.
    try {
      IImUserDao imUserDao = RoomDatabase.getImUserDaoFact();
      if (imUserDao != null) {
        return imUserDao.getLocalImUser(ownerId);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * 获取对方信息
   */
  private Pair<String, String> parserUser(NotifyMessageContext context, UserBasicInfo userBasicInfo) {
    ImMessage imMessage = context.getImMessage();
    // With a record present, every branch returns (nickName, userIconUrl), whether actionType is
    // 4, the icon is set, or neither. Only a null record yields null, and the fields themselves
    // may still be null or empty.
    if (userBasicInfo != null) {
      if (imMessage.actionType == 4) {
        return new Pair<>(userBasicInfo.nickName, userBasicInfo.userIconUrl);
      }
      if (!TextUtils.isEmpty(userBasicInfo.userIconUrl)) {
        return new Pair<>(userBasicInfo.nickName, userBasicInfo.userIconUrl);
      }
    }
    if (userBasicInfo != null) {
      return new Pair<>(userBasicInfo.nickName, userBasicInfo.userIconUrl);
    }
    return null;
  }

  private void updateUserInfo(NotifyMessageContext notifyCtx, Pair<String, String> userNamePair) {
    // A null pair leaves whatever name and icon the notify message already holds untouched.
    if (userNamePair != null) {
      notifyCtx.getNotifyMessage()
              .msg_box_name(userNamePair.first)
              .msg_box_icon(userNamePair.second);
    }
  }

  @Override
  public void parser(final NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "ChatUserParser... ");
    // The chat id serves as the owner id for the user lookup.
    UserBasicInfo userBasicInfo = findUserInfo(notifyCtx.getImMessage().chatId);
    Pair<String, String> userPair = parserUser(notifyCtx, userBasicInfo);
    LogUtils.log2File("MessageNotifyManager", "ChatUserParser parserUser pair" +
            "=" + (userPair == null ? "null" : userPair.first + "----" + userPair.second));
    updateUserInfo(notifyCtx, userPair);
    preformNextParser(notifyCtx);
  }
}
