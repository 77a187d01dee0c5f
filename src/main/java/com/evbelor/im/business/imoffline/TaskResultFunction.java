/*
 * Follows the same dispatch as the other switch functions: kind selects whether target is cast to
 * VIPDoctorMessageTask or Lambda1, and which helper receives the incoming value.
 */
package com.evbelor.im.business.imoffline;

import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl;

import io.reactivex.functions.Function;

import java.util.List;

import functions.Lambda1;

// kind 0 emits the result of a VIPDoctorMessageTask, any other kind goes to LastMessageWithDoctorImpl
public final class TaskResultFunction implements Function {

    public final int kind;
    public final Object target;

    public TaskResultFunction(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                VIPDoctorMessageTask task = (VIPDoctorMessageTask) target;
                // The input must be a List. The result is a single-item Observable that logs and
                // re-emits it, so this kind suits flatMap.
                return task.emitResult((List) object);
            }
            default: {
                Lambda1 callback = (Lambda1) target;
                return LastMessageWithDoctorImpl.mapQueryMessageListItem(callback, object);
            }
        }
    }
}
