/*
 * Returns the "msg" field of a message whose JSON type is 1. It falls back to the default text for
 * a null message, empty text, bad JSON, a missing type, another type or an empty msg.
 */
package com.evbelor.im.business.internal.notify.summary;

import android.text.TextUtils;

import com.evbelor.im.business.internal.notify.summary.robot.DefaultTextFactory;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

import org.json.JSONException;
import org.json.JSONObject;

public class Msg90007Summary implements ISummary<NotifyMessageContext> {

  private String getDefaultText() {
    return DefaultTextFactory.getDefaultText();
  }

  @Override
  public String summary(NotifyMessageContext context) {
    final ImMessage imMessage = context.getImMessage();
    if (imMessage == null) {
      return getDefaultText();
    }
    String content = imMessage.getMsgText();
    if (TextUtils.isEmpty(content)) {
      return getDefaultText();
    }
    try {
      JSONObject jsonObject = new JSONObject(content);
      // A missing or non-integer type throws and ends in the default text.
      final int type = jsonObject.getInt("type");
      String result = "";
      // Any other type, e.g. 2, leaves result empty, so the default applies below.
      if (type == 1) {
        result = jsonObject.getString("msg");
      }
      if (TextUtils.isEmpty(result)) {
        // 提取失败时返回默认文案
        result = getDefaultText();
      }
      return result;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return getDefaultText();
  }
}
