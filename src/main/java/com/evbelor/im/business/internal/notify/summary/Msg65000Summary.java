/*
 * Takes the "name" field through JsonSummary and formats it into the jump-URL string resource.
 * Parent fallbacks, such as raw text or default text, are formatted the same way.
 */
package com.evbelor.im.business.internal.notify.summary;

import com.evbelor.im.business.R;
import com.evbelor.im.business.internal.utils.ResourceManager;
import com.evbelor.im.business.notify.NotifyMessageContext;

public class Msg65000Summary extends JsonSummary {

  public Msg65000Summary() {
    super("name");
  }

  @Override
  public String summary(NotifyMessageContext context) {
    return ResourceManager.getString(R.string.ci_sdk_summary_jump_url, super.summary(context));
  }
}
