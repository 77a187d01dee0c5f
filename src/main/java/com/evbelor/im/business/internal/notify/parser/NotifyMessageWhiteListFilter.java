/*
 * Lets a message through to the next parser unless its type is 3 and its msgType is missing from
 * the white list loaded from NotifyMessageWhiteListManager.
 */
package com.evbelor.im.business.internal.notify.parser;

import com.evbelor.im.business.internal.notify.NotifyMessageWhiteListManager;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

import java.util.List;

/**
 * @description 消息盒子的消息类型过滤器
 */
public class NotifyMessageWhiteListFilter extends NotifyMessageParser<NotifyMessageContext> {

  private List<Integer> getWhiteList() {
    return NotifyMessageWhiteListManager.get().load();
  }

  @Override
  public void parser(NotifyMessageContext notifyCtx) {
    LogUtils.log2File("MessageNotifyManager", "NotifyMessageWhiteListFilter... " +
            "type=" + notifyCtx.getImMessage().type + ",----msgType=" + notifyCtx.getImMessage().msgType);
    // Only type 3 is checked, and the list is loaded again on each check. For example, type 3 with
    // msgType 5 passes only if 5 is in the list, while any other type passes unchecked.
    if (3 == notifyCtx.getImMessage().type) {
      if (!getWhiteList().contains(notifyCtx.getImMessage().msgType)) {
        // 如果不存在白名单中的情况下，那么就不弹
        return;
      }
    }
    preformNextParser(notifyCtx);
  }
}
