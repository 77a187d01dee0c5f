/*
 * Returns one named string field from the message text parsed as JSON, with a default-text
 * fallback and a raw-text fallback.
 */
package com.evbelor.im.business.internal.notify.summary;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evbelor.im.business.internal.notify.summary.robot.DefaultTextFactory;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonSummary implements ISummary<NotifyMessageContext> {

  String jsonName;

  public JsonSummary(@NonNull String jsonName) {
    this.jsonName = jsonName;
  }

  @Override
  public String summary(NotifyMessageContext context) {
    try {
      JSONObject jsonObject = new JSONObject(context.getImMessage().msgText);
      String content = jsonObject.getString(jsonName);
      // A field that is present but empty gives the default text.
      return TextUtils.isEmpty(content) ? DefaultTextFactory.getDefaultText() : content;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Reached when the text is not JSON or the key is missing; the raw message text is returned
    // unchanged.
    return context.getImMessage().msgText;
  }
}
