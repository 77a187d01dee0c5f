/*
 * Reads the numeric "type" field from the message text as JSON and returns the video-call text for
 * 1, the audio-call text for 2, and null for anything else.
 */
package com.evbelor.im.business.internal.notify.summary;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

import org.json.JSONObject;

/**
 * @description 请求通话 Summary
 */
public class ConnectVideoAudioSummary implements ISummary<NotifyMessageContext> {

  /**
   * These are doubles to match getDouble, which also accepts a value like 1.0 or the string "1".
   */
  private static final double TYPE_VIDEO = 1;
  private static final double TYPE_AUDIO = 2;

  @Override
  public String summary(NotifyMessageContext notifyCtx) {
    try {
      // Invalid JSON, a missing type, or a non-numeric type throws and ends in null. Any other
      // number, e.g. 3, also returns null.
      JSONObject jsonObject = new JSONObject(notifyCtx.getImMessage().msgText);
      Double aDouble = jsonObject.getDouble("type");
      if (aDouble == TYPE_VIDEO) {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_video);
      } else if (aDouble == TYPE_AUDIO) {
        return ResourceManager.getStringWithDefaultVal(R.string.ci_sdk_summary_audio);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

}
