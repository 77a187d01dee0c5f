/*
 * Returns the "msg" field for JSON type 1, and for any other type a jump-URL text built from the
 * "name" field. The default text is used whenever the message, its text or the chosen field is
 * missing, malformed or empty.
 */
package com.evbelor.im.business.internal.notify.summary;

import android.text.TextUtils;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.notify.summary.robot.DefaultTextFactory;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

import org.json.JSONException;
import org.json.JSONObject;

public class Msg90008Summary implements ISummary<NotifyMessageContext> {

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
      final int type = jsonObject.getInt("type");
      String result = "";
      // For example, type 1 with msg "hello" returns "hello", and type 2 with name "Guide" returns
      // the jump-URL resource formatted with "Guide".
      if (type == 1) {
        result = jsonObject.getString("msg");
        if (!TextUtils.isEmpty(result)) {
          return result;
        } else {
          return getDefaultText();
        }
      } else {
        // A missing name, or a missing msg above, throws and falls through to the default text.
        result = jsonObject.getString("name");
        if (!TextUtils.isEmpty(result)) {
          return ResourceManager.getString(R.string.ci_sdk_summary_jump_url, result);
        } else {
          return getDefaultText();
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return getDefaultText();
  }
}
