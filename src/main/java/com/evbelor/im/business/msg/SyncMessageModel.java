/*
 * Holds a list of synced items together with maxId. The list is stored as given, and serialization
 * succeeds only if the list and its elements are serializable, which T does not enforce.
 */
package com.evbelor.im.business.msg;

import java.io.Serializable;
import java.util.List;

public class SyncMessageModel<T> implements Serializable {

    public long maxId;
    public List<T> list;

    public SyncMessageModel(long maxId, List<T> list) {
        this.maxId = maxId;
        this.list = list;
    }
}
