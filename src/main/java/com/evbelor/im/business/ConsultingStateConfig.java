/*
 * Tracks whether the app is in the foreground, whether a customer service page or RN consulting
 * page is showing, and a key/value map of extra parameters. All of it is held in static fields, so
 * every instance reads and writes one shared state.
 */
package com.evbelor.im.business;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前页面是否是咨询页面
 *
 */
public class ConsultingStateConfig {

    private static boolean isForeground;
    private static boolean isCustomServicePage;
    private static boolean isRNConsultingPage;
    /**
     * A plain HashMap with no synchronization. putExtParam with an existing key replaces its
     * value, and clearExtParam removes one key.
     */
    private static Map<String, Object> extParam = new HashMap<>();

    public void putExtParam(String key, Object value) {
        extParam.put(key, value);
    }

    public void clearExtParam(String key) {
        extParam.remove(key);
    }

    public Object getExtParam(String key) {
        return extParam.get(key);
    }

    public boolean isCustomServicePage() {
        return isCustomServicePage;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public boolean isRNConsultingPage() {
        return isRNConsultingPage;
    }

    public void setCustomServicePage(boolean customServicePage) {
        isCustomServicePage = customServicePage;
    }

    public void setForeground(boolean forground) {
        isForeground = forground;
    }

    public void setIsRNConsultingPage(boolean isRNConsultingPage) {
        ConsultingStateConfig.isRNConsultingPage = isRNConsultingPage;
    }
}
