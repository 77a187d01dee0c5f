/*
 * Sets the notify message's jump schema from the link parser registered on the client, falling
 * back to a DefaultMessageLinkParser when none is registered. It then continues the chain.
 */
package com.evbelor.im.business.internal.notify.parser;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.notify.DefaultMessageLinkParser;
import com.evbelor.im.business.notify.MessageLinkParser;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

public class NotifyMessageLinkParser extends NotifyMessageParser<NotifyMessageContext> {

  private void parserLink(NotifyMessageContext notifyCtx) {
    MessageLinkParser parser = ConsultImClient.get().getMessageLinkParser();
    if (parser == null) {
      // With no client parser, a fresh default parser is created on every call.
      parser = new DefaultMessageLinkParser();
    }
    String defJumpLink = parser.parseLink(notifyCtx);
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageLinkParser parserLink msg_box_jump_schema" +
            " link=" + defJumpLink);
    // Whatever the parser returns, null included, overwrites the jump schema.
    notifyCtx.getNotifyMessage().msg_box_jump_schema(defJumpLink);
  }

  @Override
  public void parser(NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageLinkParser... ");
    parserLink(notifyCtx);
    preformNextParser(notifyCtx);
  }

}
