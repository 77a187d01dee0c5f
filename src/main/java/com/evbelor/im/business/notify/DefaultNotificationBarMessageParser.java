/*
 * A step in the parser chain that decides whether a message should appear as a notification. It
 * records that decision on the context's NotifyMessage and then always passes the context on. The
 * decision depends on the sender type, the action type, the app state reported by ConsultImClient,
 * and whether the screen is on.
 */
package com.evbelor.im.business.notify;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.internal.Utils;
import com.evbelor.im.business.internal.notify.CallbackWhiteMessageManager;
import com.evbelor.im.business.msg.ImMessage;

/**
 * 默认的通知栏过滤器
 *
 */

public final class DefaultNotificationBarMessageParser extends NotifyMessageParser<NotifyMessageContext> {
    private boolean isSupportMessage(int type, int msgType) {
        return CallbackWhiteMessageManager.get().isSupportMessage(type, msgType);
    }

    public boolean isCustomServicePage() {
        return ConsultImClient.get().getConsultingStateConfig().isCustomServicePage();
    }

    /**
     * Returns false on every path. For a whitelisted message while the app is not on the RN
     * consulting page, it also sets the global-dialog flag, so the context's NotifyMessage must
     * already exist.
     */
    public boolean isShowGlobalMessage(NotifyMessageContext context, ImMessage imMessage) {
        if ((ConsultImClient.get().getConsultingStateConfig().isRNConsultingPage())) {
            return false;
        }
        if (!isSupportMessage(imMessage.type, imMessage.msgType)) {
            return false;
        }
        boolean isShowGlobalMessageDialog = false;
        context.getNotifyMessage().show_global_message_dialog(true);
        return isShowGlobalMessageDialog;
    }

    public boolean isUserSend(ImMessage imMessage) {
        return 1 == imMessage.userType;
    }

    /**
     * Checks run in order: a user-sent message (userType 1) is never shown, and actionType 4 is
     * shown only when the app is in the background. In the foreground with the screen on, the
     * global-message path decides; in any other case the result is true.
     */
    public boolean showNotifyMsg(NotifyMessageContext context) {
        ImMessage imMessage = context.getImMessage();
        if (isUserSend(imMessage)) {
            return false;
        }
        if (4 == imMessage.actionType) {
            return !ConsultImClient.get().getConsultingStateConfig().isForeground();
        }
        if (ConsultImClient.get().getConsultingStateConfig().isForeground() && Utils.isScreenOn()) {
            return isShowGlobalMessage(context, imMessage);
        }
        return true;
    }

    @Override
    public void parser(NotifyMessageContext context) {
        boolean showNotifyMsg = showNotifyMsg(context);
        context.getNotifyMessage().is_show_notify_msg(showNotifyMsg);
        preformNextParser(context);
    }
}
