/*
 * Returns the "content" field only when the "plf" array contains the string "native"; otherwise it
 * returns an empty string.
 */
package com.evbelor.im.business.internal.notify.summary;


import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Msg90002Summary implements ISummary<NotifyMessageContext> {

  // native 表示app端支持的消息
  private String PLATFORM_NATIVE = "native";

  @Override
  public String summary(NotifyMessageContext context) {
    try {
      JSONObject jsonObject = new JSONObject(context.getImMessage().msgText);
      JSONArray plfJsonArray = jsonObject.getJSONArray("plf");
      int len = plfJsonArray.length();
      for (int i = 0; i < len; i++) {
        Object plfObj = plfJsonArray.get(i);
        // Non-string entries are skipped. For example, plf ["web", "native"] matches at index 1,
        // while [1, "web"] matches nothing.
        if (plfObj instanceof String && PLATFORM_NATIVE.equals(plfObj)) {
          return jsonObject.getString("content");
        }
      }
      return "";
    } catch (JSONException e) {
      // Bad JSON, or a missing "plf" or "content" key, lands here and also yields an empty
      // string.
      e.printStackTrace();
    }
    return "";
  }
}
