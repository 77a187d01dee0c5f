/*
 * Provides doctor info as an Observable. The local table is checked first. On a miss, a network
 * call's JSON list is parsed, every parsed doctor is stored, and the one matching doctorId is
 * emitted.
 */
package com.evbelor.im.business.internal.room.dao;

import com.evbelor.im.business.internal.notification.NotificationMessageListener;
import com.evbelor.im.business.internal.room.entity.ImDoctorInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.util.List;

import org.json.JSONObject;

public class ImDoctorDaoFact  {

    private ImDoctorDao imDoctorDao;

    public ImDoctorDaoFact(ImDoctorDao imDoctorDao) {
        this.imDoctorDao = imDoctorDao;
    }

    public Observable<ImDoctorInfo> getByDoctorId(final long doctorId) {
        // The local query runs when getByDoctorId is called, not on subscribe, so it runs on the
        // calling thread.
        ImDoctorInfo result = imDoctorDao.queryByDoctorId(doctorId);
        if(result == null) {
            // The raw cast assumes the call returns an Observable of a List<JSONObject>; anything
            // else fails with a ClassCastException, either at the cast or inside apply.
            Observable observable = (Observable) NotificationMessageListener.INSTANCE.getNetDoctorImpl().call();
            return observable.flatMap(new Function<List<JSONObject>, Observable<ImDoctorInfo>>() {
                @Override
                public Observable<ImDoctorInfo> apply(List<JSONObject> jsonObjects) {
                    ImDoctorInfo wantDoctor = null;
                    for(int i=0; i<jsonObjects.size(); i++) {
                        ImDoctorInfo itemDoctor = ImDoctorInfo.parse(jsonObjects.get(i));
                        // Entries that parse to null are skipped, and the rest are cached even if
                        // they were not requested; if doctorId appears twice, the later match
                        // wins.
                        if (itemDoctor != null) {
                            insert(itemDoctor);
                            if(itemDoctor.doctorId == doctorId ) {
                                wantDoctor = itemDoctor;
                            }
                        }
                    }
                    // No entry matching doctorId completes without a doctor.
                    return wantDoctor == null ? Observable.<ImDoctorInfo>empty() : Observable.just(wantDoctor);
                }
            });
        } else {
            // A cached hit emits that one row and then completes.
            return Observable.create(emitter -> emitDoctorInfo(result, emitter));
        }
    }

    public static void emitDoctorInfo(ImDoctorInfo imDoctorInfo, ObservableEmitter e) throws Exception {
        emitInfoAndComplete(imDoctorInfo, e);
    }

    private static void emitInfoAndComplete(ImDoctorInfo imDoctorInfo, ObservableEmitter e) throws Exception {
        e.onNext(imDoctorInfo);
        e.onComplete();
    }

    public void insert(ImDoctorInfo doctorInfos) {
        imDoctorDao.insertImDoctor(doctorInfos);
    }


}
