/*
 * Copies the core fields of the ImMessage onto the shared NotifyMessage: a box code, the person
 * id, the message serialized as JSON, the send time, an unread count and a box type. It then
 * continues the chain.
 */
package com.evbelor.im.business.internal.notify.parser;

import com.evbelor.im.business.internal.JsonUtil;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

/**
 * @description 解析消息盒子的不同字段
 */
public class NotifyMessageDetailParser extends NotifyMessageParser<NotifyMessageContext> {

  private void messageTypeParser(NotifyMessageContext notifyCtx) {
    final ImMessage imMessage = notifyCtx.getImMessage();
    StringBuffer stringBuffer = new StringBuffer();
    // The box code is the chat id alone, or chatId_personId when personId is positive. For
    // example, chat 42 with person 7 gives "42_7", and with person 0 gives "42". extra_data still
    // receives "0" in that case.
    stringBuffer.append(imMessage.chatId);
    if (imMessage.personId > 0) {
      stringBuffer.append("_");
      stringBuffer.append(imMessage.personId);
    }
    notifyCtx.getNotifyMessage()
            .msg_box_code(stringBuffer.toString())
            .msg_box_event_info("")
            .extra_data(String.valueOf(imMessage.personId))
            .extra_json(JsonUtil.objectToJson(imMessage))
            .msg_time(imMessage.msgSendDate)
            .msg_count(imMessage.isReceivedMessage() ? 1 : 0)
            .msg_type(notifyMsgType(imMessage));
  }

  /**
   * actionType 4 maps to box type 2; any other value, including 0, maps to 1.
   */
  public int notifyMsgType(ImMessage imMessage) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageDetailParser notifyMsgType actionType=" + imMessage.actionType);
    if (imMessage.actionType == 4) {
      return 2;
    }
    return 1;
  }

  @Override
  public void parser(NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageDetailParser... ");
    messageTypeParser(notifyCtx);
    preformNextParser(notifyCtx);
  }
}
