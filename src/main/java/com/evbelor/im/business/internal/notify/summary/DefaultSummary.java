/*
 * Returns the text given at construction for every context and ignores the message.
 */
package com.evbelor.im.business.internal.notify.summary;

import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.NotifyMessageContext;

/**
 * @description 默认的Summary
 */
public class DefaultSummary implements ISummary<NotifyMessageContext> {

  String summary;

  public DefaultSummary(String summary) {
    this.summary = summary;
  }

  @Override
  public String summary(NotifyMessageContext context) {
    return summary;
  }
}
