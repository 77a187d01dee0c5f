/*
 * Returns the application package name reported by the given Context.
 */
package com.evbelor.im.business.util;

import android.content.Context;

public class SystemUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();

    }
}
