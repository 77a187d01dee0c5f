/*
 * Chooses the notification text from the registered summary parsers and stops the whole chain when
 * none yields any. Parsers are tried in the order load() returns them. The first whose handle()
 * accepts the context decides the result: a non-empty summary is stored and the chain proceeds,
 * while an empty one ends the search with no text.
 */
package com.evbelor.im.business.internal.notify.parser;

import android.text.TextUtils;

import com.evbelor.im.business.internal.notify.MessageSummaryParserManager;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.notify.MessageSummaryParser;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

import java.util.List;

/**
 * @description 文案解析
 */
public class NotifyMessageSummaryParser extends NotifyMessageParser<NotifyMessageContext> {

  private boolean parserSummary(NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageSummaryParser... ");
    List<MessageSummaryParser> messageSummaryParsers = MessageSummaryParserManager.get().load();
    // An empty parser list falls through to false, so the chain stops.
    for (MessageSummaryParser parser : messageSummaryParsers) {
      // 第一个能处理该消息的解析器决定文案
      if (parser.handle(notifyCtx)) {
        final String summary = parser.summary(notifyCtx);
        if (!TextUtils.isEmpty(summary)) {
          updateSummary(notifyCtx, summary);
          return true;
        } else {
          // 文案为空时结束解析
          break;
        }
      }
    }
    return false;
  }

  private void updateSummary(NotifyMessageContext notifyCtx, String summary) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageSummaryParser msg_summary" +
            " summary=" + summary);
    notifyCtx.getOrCreateNotifyMessage()
            .msg_summary(summary);
  }

  @Override
  public void parser(NotifyMessageContext notifyCtx) {
    boolean ret = parserSummary(notifyCtx);
    if (ret) {
      preformNextParser(notifyCtx);
    } else {
      // Without a preformNextParser call, no later parser runs for this message.
      LogUtils.log2File("MessageNotifyManager", "NotifyMessageSummaryParser summary is null Parser end");
    }
  }
}
