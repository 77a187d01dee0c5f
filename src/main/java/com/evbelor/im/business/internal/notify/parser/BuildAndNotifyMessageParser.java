/*
 * A stage of the parser chain that hands a filled notify message to the host app and, for live
 * messages, also raises the global dialog and a local new-message broadcast. parser calls
 * sendNotifyMessage and then passes the shared context on with preformNextParser.
 * sendNotifyMessage calls onMessage2NotifyAndMsgBox first on every message. Only when the context
 * is not an offline message does it then check the dialog flag and announce the raw ImMessage. All
 * data read here comes from the NotifyMessage and ImMessage that earlier stages stored on the
 * context.
 */
package com.evbelor.im.business.internal.notify.parser;

import android.content.Intent;
import android.text.TextUtils;


import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.notify.MessageDialogWrapper;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.NotifyMessage;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;
import com.evbelor.im.business.util.SystemUtils;
import com.evbelor.im.core.conn.ApplicationWrapper;
import com.evbelor.im.core.util.JsonMapper;

import java.util.Objects;

public class BuildAndNotifyMessageParser extends NotifyMessageParser<NotifyMessageContext> {

  /**
   * The dialog appears only when the notify message's showGlobalMessageDialog flag is set, and it
   * receives the message-box jump schema as its link. With the flag off, the method only logs.
   */
  private void checkGlobalMessageDialog(NotifyMessageContext notifyCtx) {
    NotifyMessage notifyMessage = notifyCtx.getNotifyMessage();
    String jumpLink = notifyMessage.getMsgBoxJumpSchema();
    boolean showGlobalMessageDialog = notifyMessage.isShowGlobalMessageDialog();
    LogUtils.log2File("MessageNotifyManager", "BuildAndNotifyMessageParser checkGlobalMessageDialog" +
            " isShowGlobalMessageDialog=" + showGlobalMessageDialog + ",----jumpLink=" + jumpLink);
    if (showGlobalMessageDialog) {
      // 弹窗
      MessageDialogWrapper.showMessageDialog(ApplicationWrapper.getAppContext(), jumpLink);
    }
  }

  public static void onMessage2NotifyAndMsgBox(NotifyMessageContext context) {
    NotifyMessage notifyMessage = context.getNotifyMessage();
    // The result of build() replaces the local reference, so the JSON below and the callback both
    // get the built message.
    notifyMessage = notifyMessage.build();
    final String notifyMsgJson = JsonMapper.pojo2json(notifyMessage);
    LogUtils.log2File("MessageNotifyManager", "BuildAndNotifyMessageParser onMessage2NotifyAndMsgBox notifyMsgJson=" + notifyMsgJson);
    // If serialization gives null or an empty string, nothing after this runs, including the
    // callback.
    if (!TextUtils.isEmpty(notifyMsgJson)) {
      final String pkgName = SystemUtils.getPackageName(ApplicationWrapper.getAppContext());
      // The action is the package name plus a fixed suffix, e.g. package "com.example.app" gives
      // "com.example.app.ACTION_IM_MSG_NOTIFY".
      final String action = pkgName + ".ACTION_IM_MSG_NOTIFY";
      Intent intent = new Intent(action);
      intent.putExtra("extra_im_msg_json", notifyMsgJson);
      intent.putExtra("extra_package_name", pkgName);
      intent.setPackage(ApplicationWrapper.getAppContext().getPackageName());

      Objects.toString(ConsultImClient.get().getMessageNotifyCallback());
      // The callback is optional; with none registered, the built message is only logged.
      if (ConsultImClient.get().getMessageNotifyCallback() != null) {
        // 数据接受回调
        ConsultImClient.get().getMessageNotifyCallback().onMessage2NotifyAndMsgBox(notifyMessage);
      }
    }
  }

  /**
   * 通知自己
   */
  private static void onNotifyNewMessage(ImMessage im) {
    LogUtils.log2File("MessageNotifyManager", "BuildAndNotifyMessageParser onNotifyNewMessage");
    // The broadcast carries the chat id as the from id, the message id, the sender type and a
    // fixed part value of 0. setPackage limits it to this app, and it goes out on the local path
    // before the callback is told.
    Intent intent = new Intent("INTENT_ACTION_ON_SYNC_NEW_MSG");
    intent.putExtra("INTENT_EXTRA_FROM_ID", im.chatId);
    intent.putExtra("INTENT_EXTRA_MSG_ID", im.msgId);
    intent.putExtra("intent_extra_msg_from_type", im.fromType);
    intent.putExtra("INTENT_EXTRA_PART", 0);
    intent.setPackage(ApplicationWrapper.getAppContext().getPackageName());
    ApplicationWrapper.sendLocalBroadcast(intent);
    if (ConsultImClient.get().getMessageNotifyCallback() != null) {
      // 数据接受回调
      ConsultImClient.get().getMessageNotifyCallback().onNotifyNewMessage(im);
    }
  }

  private void sendNotifyMessage(NotifyMessageContext notifyCtx) {
    // 发送给消息盒子
    onMessage2NotifyAndMsgBox(notifyCtx);
    // Offline messages still take the message-box path above but skip the dialog and the
    // new-message broadcast.
    if (!notifyCtx.isOfflineMessage()) {
      // 如果是全局弹框
      checkGlobalMessageDialog(notifyCtx);
      onNotifyNewMessage(notifyCtx.getImMessage());
    }
  }

  @Override
  public void parser(NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "BuildAndNotifyMessageParser... ");
    sendNotifyMessage(notifyCtx);
    preformNextParser(notifyCtx);
  }
}
