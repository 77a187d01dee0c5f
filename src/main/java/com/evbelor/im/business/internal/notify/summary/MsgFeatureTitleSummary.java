/*
 * Returns the "title" entry of the message's feature JSON. It gives null when the message, the
 * feature string, the mapped map or the key is missing.
 */
package com.evbelor.im.business.internal.notify.summary;

import android.text.TextUtils;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.XmppMessage;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.core.util.JsonMapper;

public class MsgFeatureTitleSummary implements ISummary<NotifyMessageContext> {

  private final static String KEY_TITLE = "title";

  @Override
  public String summary(NotifyMessageContext context) {
    final ImMessage imMessage = context.getImMessage();
    if (imMessage == null) {
      return null;
    }
    String feature = imMessage.feature;
    if (TextUtils.isEmpty(feature)) {
      return null;
    }
    // Feature text that json2pojo cannot map comes back null and is treated as no title.
    XmppMessage.FeatureMap map = JsonMapper.json2pojo(feature, XmppMessage.FeatureMap.class);
    if (map == null) {
      return null;
    }
    String msg=null;
    if(!map.containsKey(KEY_TITLE)) {
      return null;
    }
    // When the key is present, its value is returned as is, even if null or empty.
    msg = map.getString(KEY_TITLE);
    return msg;
  }
}
