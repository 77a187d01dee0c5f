/*
 * Wraps one of two handlers as an RxJava Function. The kind code fixed at construction decides
 * both how target is cast and which handler receives the incoming value.
 */
package com.evbelor.im.business.imoffline;

import com.evbelor.im.business.imoffline.resp.PersonInfo;
import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl;

import io.reactivex.functions.Function;

import functions.Lambda1;

// kind 0 handles the person info for a VIPDoctorMessageTask, any other kind goes to LastMessageWithDoctorImpl
public final class PersonInfoSwitchFunction implements Function {

    public final int kind;
    /**
     * Holds a VIPDoctorMessageTask for kind 0 and a Lambda1 callback otherwise. The type is
     * checked only by the cast inside apply, so a mismatch throws ClassCastException at that
     * point.
     */
    public final Object target;

    public PersonInfoSwitchFunction(Object object, int kind) {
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
                // Yields an error when the info is null or its personId is not positive, otherwise
                // a TaskInfo for that one person.
                return task.handlePersonInfo((PersonInfo) object);
            }
            default: {
                Lambda1 callback = (Lambda1) target;
                return LastMessageWithDoctorImpl.applyQueryMessageList(callback, object);
            }
        }
    }
}
