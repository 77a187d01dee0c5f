/*
 * Returns the message text. The constructor's fallback is used when the message is null or its
 * text is empty, and the no-argument constructor leaves that fallback null.
 */
package com.evbelor.im.business.internal.notify.summary;

import android.text.TextUtils;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

/**
 * @description 文本消息
 */
public class MsgTextSummary implements ISummary<NotifyMessageContext> {

  String summary;

  public MsgTextSummary(String summary) {
    this.summary = summary;
  }

  public MsgTextSummary() {
  }

  @Override
  public String summary(NotifyMessageContext context) {
    final ImMessage imMessage = context.getImMessage();
    if (imMessage == null) {
      return summary;
    }
    String msgText = imMessage.getMsgText();
    // 如果文本消息体是空的，那么返回 summary
    return TextUtils.isEmpty(msgText)?summary:msgText;
  }
}
