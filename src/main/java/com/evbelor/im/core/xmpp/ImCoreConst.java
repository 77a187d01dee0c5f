package com.evbelor.im.core.xmpp;

import android.util.SparseArray;

import com.evbelor.im.core.interf.IPriority;

import java.util.List;

public class ImCoreConst {

    /** The items keyed by their priority, so walking the array goes in priority order. */
    public static <T extends IPriority> SparseArray<T> getSpare(List<T> list) {
        SparseArray<T> sparseArray = new SparseArray<>();
        for (T item : list) {
            sparseArray.put(item.getPriority(), item);
        }
        return sparseArray;
    }
}
