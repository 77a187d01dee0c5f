/*
 * Small helpers: null-safe list emptiness, joining an int array with commas, and linear membership
 * search.
 */
package com.evbelor.im.core.util;

import java.util.List;

public class ArrayUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Example: {3, 7, 9} gives "3,7,9", and null or an empty array gives an empty string.
     */
    public static String array2String(int[] jobIds) {
        int size = jobIds == null ? 0 : jobIds.length;
        String ids = "";
        if (size < 1) {
            return ids;
        }
        for (int i = 0; i < size; i++) {
            int id = jobIds[i];
            // The comma goes after every element but the last, so no trailing separator is added.
            if (i != size - 1) {
                ids += id + ",";
            } else {
                ids += id;
            }
        }
        return ids;
    }

    public static boolean contains(int[] ids, int id) {
        // A null ids array throws NullPointerException, unlike the other two helpers.
        for (int i : ids) {
            if (id == i) {
                return true;
            }
        }
        return false;
    }
}
