/*
 * Adapts one of two static list helpers to RxJava's Function, so a chain can call whichever one is
 * picked by the kind code fixed at construction.
 */
package com.evbelor.im.business.imoffline;

import com.evbelor.im.business.internal.store.LocalMessageClientImpl;

import io.reactivex.functions.Function;

import java.util.List;

// kind 0 checks the list for VIPDoctorMessageTask, any other kind converts it in LocalMessageClientImpl
public final class ListSwitchFunction implements Function {
    public final int kind;

    public ListSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                List list = (List) object;
                // Returns an ObservableSource, so this kind belongs in flatMap. A null or empty
                // list becomes an OffLineFinishException error.
                return VIPDoctorMessageTask.requireNonEmpty(list);
            }
            default: {
                List list = (List) object;
                return LocalMessageClientImpl.convertOfflineMessages(list);
            }
        }
    }
}
