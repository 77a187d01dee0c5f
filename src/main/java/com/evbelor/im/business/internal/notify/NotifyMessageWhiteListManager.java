/*
 * Holds a white list of integer message type codes as a shared singleton fed by the
 * WeakExtensionFun hooks: defaults from the msg_list_tab_types integer array resource, plus any
 * codes an optional NotifyMessageWhiteListProvider from ConsultImClient adds.
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.NotifyMessageWhiteListProvider;
import com.evbelor.im.business.R;
import com.evbelor.im.business.common.WeakExtensionFun;
import com.evbelor.im.business.internal.common.Singleton;

import java.util.ArrayList;
import java.util.List;

public class NotifyMessageWhiteListManager extends WeakExtensionFun<List<Integer>> {
    private static Singleton<NotifyMessageWhiteListManager> sDefault = new Singleton<NotifyMessageWhiteListManager>() {
        @Override
        public NotifyMessageWhiteListManager create() {
            return new NotifyMessageWhiteListManager();
        }
    };

    public static final NotifyMessageWhiteListManager get() {
        return sDefault.get();
    }

    private NotifyMessageWhiteListManager() {
    }

    @Override
    public List<Integer> create() {
        return new ArrayList<>();
    }

    @Override
    public void loadDefault(List<Integer> list) {
        if (list == null) {
            return;
        }
        // Each entry of the resource array is boxed and appended in array order. Duplicates are
        // kept, existing entries are not cleared, and an empty array adds nothing.
        int[] tempTabTypes = ConsultImClient.get().getAppContext().getResources().getIntArray(R.array.msg_list_tab_types);
        for (int tabType : tempTabTypes) {
            list.add(tabType);
        }
    }

    @Override
    public void loadExt(List<Integer> list) {
        NotifyMessageWhiteListProvider whiteListProvider = ConsultImClient.get().getNotifyMessageWhiteListProvider();
        if (whiteListProvider != null) {
            whiteListProvider.provider(list);
        }
    }
}
