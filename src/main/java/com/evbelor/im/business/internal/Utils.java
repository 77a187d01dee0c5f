/*
 * Static helpers for an unchecked cast, a screen-on query through the application context, and a
 * null-safe list emptiness check.
 */
package com.evbelor.im.business.internal;

import android.content.Context;
import android.os.PowerManager;

import com.evbelor.im.core.conn.ApplicationWrapper;

import java.util.List;

public class Utils {
    public static <T> T typeParser(Object obj, Class<T> clazz){
        // The cast is unchecked at runtime, so a wrong type only fails where the caller uses the
        // result.
        return (T)obj ;
    }

    public static boolean isScreenOn(){
        PowerManager powerManager = (PowerManager) ApplicationWrapper.getAppContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }
    public static boolean isEmpty(List list) {
        return null == list || list.isEmpty();
    }
}
