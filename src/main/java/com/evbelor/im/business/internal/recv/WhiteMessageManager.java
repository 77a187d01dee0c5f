/*
 * Builds one shared set of supported (message type, sub-type) pairs and answers isSupportMessage
 * from it. Default pairs come from DefaultWhiteMessageListParser reading the app's assets as a map
 * from a type string to a list of numbers. convertChatMsgTypeMap turns each pair into integers.
 * loadExt then lets the client's WhiteMessageListProvider add its own entries to the same
 * SupportMessageMap.
 */
package com.evbelor.im.business.internal.recv;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.SupportMessage;
import com.evbelor.im.business.SupportMessageMap;
import com.evbelor.im.business.WhiteMessageListProvider;
import com.evbelor.im.business.common.WeakExtensionFun;
import com.evbelor.im.business.internal.common.DefaultWhiteMessageListParser;
import com.evbelor.im.business.internal.common.Singleton;

import java.util.List;
import java.util.Map;

public class WhiteMessageManager extends WeakExtensionFun<SupportMessageMap> {

    private static Singleton<WhiteMessageManager> sDefault = new Singleton<WhiteMessageManager>() {
        @Override
        public WhiteMessageManager create() {
            return new WhiteMessageManager();
        }
    };

    public static final WhiteMessageManager get() {
        return sDefault.get();
    }

    /**
     * Asks the map returned by the base class's load() for this exact type and sub-type pair.
     */
    public boolean isSupportMessage(int msgType, int subMsgType) {
        return load().isSupportMessage(msgType, subMsgType);
    }

    private WhiteMessageManager() {
    }

    @Override
    public SupportMessageMap create() {
        return new SupportMessageMap();
    }

    @Override
    public void loadDefault(SupportMessageMap supportMessageMap) {
        Map<String, List<Number>> chatMsgTypeMap = DefaultWhiteMessageListParser.getChatMsgTypeMap(ConsultImClient.get().getAppContext().getAssets());
        convertChatMsgTypeMap(chatMsgTypeMap, supportMessageMap);
    }

    @Override
    public void loadExt(SupportMessageMap supportMessageMap) {
        WhiteMessageListProvider whiteMessageListProvider = ConsultImClient.get().getWhiteMessageListProvider();
        if (whiteMessageListProvider != null) {
            whiteMessageListProvider.supportMessageList(supportMessageMap);
        }
    }


    /**
     * Example: {"12": [1.0, 3.0]} adds SupportMessage(12, 1) and SupportMessage(12, 3). A null map
     * adds nothing.
     */
    private void convertChatMsgTypeMap(Map<String, List<Number>> chatMsgTypeMap, SupportMessageMap outSupportMessageMap) {
        if (chatMsgTypeMap != null) {
            for (String msgType : chatMsgTypeMap.keySet()) {
                List<Number> numbers = chatMsgTypeMap.get(msgType);
                for (Number subType : numbers) {
                    // Values are read through Number.doubleValue because the parsed lists hold
                    // generic Numbers, which may be doubles, rather than ints.
                    double subMsgType = subType.doubleValue();
                    addSupportMessage(outSupportMessageMap, msgType, subMsgType);
                }

            }
        }
    }

    /**
     * A key that is not an integer string, such as "abc", makes Integer.valueOf throw. The catch
     * then drops that pair silently. The sub-type is cut toward zero, so 2.9 becomes 2.
     */
    private void addSupportMessage(SupportMessageMap outSupportMessageList, String msgType, Double subMsgType) {
        try {
            int imsgType = Integer.valueOf(msgType);
            int imsgSubType = (int) ((double) subMsgType);
            SupportMessage supportMessage = new SupportMessage(imsgType, imsgSubType);
            outSupportMessageList.addSupportMessage(supportMessage);
        } catch (Exception ex) {
        }
    }

}
