/*
 * Gathers the distinct message-change listeners from the current snapshot of consult chat clients.
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.ImMessageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class NotifyMessageChangeManager {

    /**
     * 返回所有的消息监听对象
     */
    public List<ImMessageChangeListener> getImMessageChangeListener() {
        // A new list on each call: empty, not null, when there are no clients or no listeners.
        List<ImMessageChangeListener> changeListeners = new ArrayList<>();
        List<ConsultChatClient> consultClientsList = ConsultImClient.get().getConsultChatClientSnapList();
        if (consultClientsList != null) {
            for (ConsultChatClient consultChatClient : consultClientsList) {
                ImMessageChangeListener listener = consultChatClient.getMessageListener();
                // contains uses equals, so a listener shared by several clients is added once, in
                // first-seen order; null listeners are skipped.
                if (listener != null && !changeListeners.contains(listener)) {
                    changeListeners.add(listener);
                }
            }
        }

        return changeListeners;
    }
}
