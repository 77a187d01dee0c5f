package com.evbelor.im.business.internal.utils;

import java.lang.reflect.Array;

public class ArrayUtils {

    /**
     * A copy of the array without its null entries, of the same component type. A null array
     * stays null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] filterNull(T[] array) {
        if (array == null) {
            return null;
        }
        int count = 0;
        for (T t : array) {
            if (t != null) {
                count++;
            }
        }
        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), count);
        int i = 0;
        for (T t : array) {
            if (t != null) {
                result[i++] = t;
            }
        }
        return result;
    }
}
