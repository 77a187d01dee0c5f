/*
 * Holds stateless static helpers for device type names, string building, list access, integer
 * scaling, service iteration and config lookup.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import pelladex.store.HashUtil;

public final class MiscUtils  {
    /**
     * Codes 1 to 4 map to names; any other code hits throw null and fails with a
     * NullPointerException.
     */
    public static String deviceTypeName(int type) {
        if (type == 1) {
            return "Handset";
        }
        if (type == 2) {
            return "Tablet";
        }
        if (type == 3) {
            return "Tv";
        }
        if (type == 4) {
            return "unknown";
        }
        throw null;
    }

    public static void appendAll(StringBuilder builder, String param, String param2, String param3, String append) {
        builder.append(param);
        builder.append(param2);
        builder.append(param3);
        builder.append(append);
    }

    /**
     * k counts from the end: k = 1 gives the last element, and k = 0 or k above the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int k) {
        return list.get(list.size() - k);
    }

    public static String appendErrorMessage(Exception e, StringBuilder buf) {
        buf.append(e.getMessage());
        return buf.toString();
    }

    public static String buildString(String sb, int value, String sb2) {
        return new StringBuilder(sb).append(value).append(sb2).toString();
    }

    public static void logWithFlag(String msg, int i, boolean z) {
        Base64Tables.log(new StringBuilder(msg).append(i).toString(), z);
    }

    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch ( Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    /**
     * Multiplies before the truncating division: value 7, scale 3, divisor 2 and offset 1 give 21
     * / 2 = 10, plus 1 = 11; divisor 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return (value * scale) / divisor + offset;
    }

    public static int lookupConfig(String key) {
        // getInstance is called first and its result dropped, before the static lookup.
        HashUtil.getInstance();
        return HashUtil.lookup(key);
    }
}
