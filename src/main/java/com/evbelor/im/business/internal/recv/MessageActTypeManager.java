/*
 * Keeps one shared list of the message action types that incoming messages may carry. The list
 * starts empty from create. loadDefault adds types 1 and 4, and loadExt lets the client's
 * SupportMessageActTypeProvider add more to the same list. MessageActionParser reads the result
 * through load() to decide whether a message goes on through the parser chain.
 */
package com.evbelor.im.business.internal.recv;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.SupportMessageActTypeProvider;
import com.evbelor.im.business.common.WeakExtensionFun;
import com.evbelor.im.business.internal.common.Singleton;

import java.util.ArrayList;
import java.util.List;

public class MessageActTypeManager extends WeakExtensionFun<List<Integer>> {

    /**
     * Lazily built holder behind get(); the constructor is private, so this holder is the only way
     * to obtain an instance.
     */
    private static Singleton<MessageActTypeManager> sDefault = new Singleton<MessageActTypeManager>() {
        @Override
        public MessageActTypeManager create() {
            return new MessageActTypeManager();
        }
    };

    public static final MessageActTypeManager get() {
        return sDefault.get();
    }

    private MessageActTypeManager() {
    }

    @Override
    public List<Integer> create() {
        return new ArrayList<>();
    }

    @Override
    public void loadDefault(List<Integer> integers) {
        integers.add(1);
        integers.add(4);
    }

    @Override
    public void loadExt(List<Integer> integers) {
        // With no provider registered on the client, only the default types 1 and 4 are accepted.
        SupportMessageActTypeProvider messageActTypeProvider = ConsultImClient.get().getSupportMessageActTypeProvider();
        if (messageActTypeProvider != null) {
            messageActTypeProvider.supportActType(integers);
        }
    }

}
