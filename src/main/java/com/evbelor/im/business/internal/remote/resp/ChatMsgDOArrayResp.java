/*
 * Wraps a list of ChatMsgDO and converts each one to ChatMessageListD0.
 */
package com.evbelor.im.business.internal.remote.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatMsgDOArrayResp implements Serializable {
    public List<ChatMsgDO> value;

    /**
     * Keeps input order; a null value gives an empty list, and an exception from any element's
     * convert propagates.
     */
    public List<ChatMessageListD0> convert() {
        ArrayList arrayList = new ArrayList();
        List<ChatMsgDO> list = this.value;
        if (list != null) {
            Iterator<ChatMsgDO> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().convert());
            }
        }
        return arrayList;
    }
}
