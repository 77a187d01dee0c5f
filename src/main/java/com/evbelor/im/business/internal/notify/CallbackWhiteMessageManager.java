/*
 * Decides whether a message type and subtype pair is on the callback white list, held in a
 * SupportMessageMap by a single shared manager. The map is filled through the WeakExtensionFun
 * hooks from two sources: default pairs read from the app's assets by
 * DefaultWhiteMessageListParser, and whatever an optional WhiteMessageListProvider from
 * ConsultImClient adds. isSupportMessage asks the map returned by load().
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.SupportMessage;
import com.evbelor.im.business.SupportMessageMap;
import com.evbelor.im.business.WhiteMessageListProvider;
import com.evbelor.im.business.common.WeakExtensionFun;
import com.evbelor.im.business.internal.common.DefaultWhiteMessageListParser;
import com.evbelor.im.business.internal.common.Singleton;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallbackWhiteMessageManager extends WeakExtensionFun<SupportMessageMap> {
    /**
     * Single shared instance built by the Singleton helper; the private constructor leaves get()
     * as the only way to obtain one.
     */
    private static Singleton<CallbackWhiteMessageManager> sDefault = new Singleton<CallbackWhiteMessageManager>() {
        @Override
        public CallbackWhiteMessageManager create() {
            return new CallbackWhiteMessageManager();
        }
    };

    public static final CallbackWhiteMessageManager get() {
        return sDefault.get();
    }

    /**
     * Parses the string key as the type and truncates the subtype to an int, so key "2" with 3.7
     * gives SupportMessage(2, 3). A non-numeric key or a null subtype throws inside the try, and
     * only that pair is skipped instead of the whole load failing.
     */
    private void addSupportMessage(SupportMessageMap list, String type, Double subType) {
        int typeInt = 0;
        int subTypeInt = 0;
        try {
            typeInt = Integer.valueOf(type);
            subTypeInt = subType.intValue();
            list.addSupportMessage(new SupportMessage(typeInt, subTypeInt));
        } catch (Exception e) {
            // ignored
        }
    }

    private void convertChatMsgTypeMap(Map<String, List<Number>> chatMsgTypeMaps, SupportMessageMap list) {
        if (chatMsgTypeMaps != null) {
            Set<String> keys = chatMsgTypeMaps.keySet();
            for (String key : keys) {
                List<Number> value = chatMsgTypeMaps.get(key);
                // One key with a list such as [1, 3] yields two entries, (type, 1) and (type, 3).
                for (Number vv : value) {
                    // 把一个type,多个subType map成多个SupportMessage
                    addSupportMessage(list, key, vv.doubleValue());
                }
            }
        }
    }

    public boolean isSupportMessage(int msgType, int subtype) {
        return load().isSupportMessage(msgType, subtype);
    }

    private CallbackWhiteMessageManager() {
    }

    @Override
    public SupportMessageMap create() {
        return new SupportMessageMap();
    }

    @Override
    public void loadDefault(SupportMessageMap list) {
        convertChatMsgTypeMap(DefaultWhiteMessageListParser.getChatCallbackMsgTypeMap(ConsultImClient.get().getAppContext().getAssets()), list);
    }

    @Override
    public void loadExt(SupportMessageMap list) {
        WhiteMessageListProvider whiteMessageListProvider = ConsultImClient.get().getCallbackWhiteMessageListProvider();
        if (whiteMessageListProvider != null) {
            whiteMessageListProvider.supportMessageList(list);
        }
    }
}
