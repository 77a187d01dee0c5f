/*
 * Set of supported message kinds, stored as a map whose keys and values are both SupportMessage
 * store keys such as "3_5".
 */
package com.evbelor.im.business;

import java.util.HashMap;
import java.util.Map;

public class SupportMessageMap {

    public Map<String, String> supportMessageMap = new HashMap<>();

    public SupportMessageMap addSupportMessage(SupportMessage supportMessage) {
        // A null or invalid entry is silently skipped, and adding the same pair twice just
        // overwrites the key.
        if (supportMessage != null && supportMessage.isValid()) {
            String key = supportMessage.getStoreKey();
            supportMessageMap.put(key, key);
        }
        return this;
    }

    public Map<String, String> getSupportMessageMap() {
        return supportMessageMap;
    }

    public boolean isSupportMessage(int msgType, int msgSubType) {
        // Builds a throwaway SupportMessage to derive the same "type_subType" key, so lookup
        // matches exactly what addSupportMessage stored.
        return supportMessageMap.get((new SupportMessage(msgType, msgSubType)).getStoreKey()) != null;
    }
}
