package com.evbelor.im.business.internal.utils;

import com.evbelor.im.core.conn.ApplicationWrapper;

/**
 * Strings of the IM layer from the application context's resources.
 */
public class ResourceManager {

    /** The string, or "" when it cannot be read. */
    public static String getStringWithDefaultVal(int resId) {
        try {
            return ApplicationWrapper.getAppContext().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The format string filled with the arguments. */
    public static String getString(int resId, Object... formatArgs) {
        return ApplicationWrapper.getAppContext().getString(resId, formatArgs);
    }
}
