package com.evbelor.im.business.imoffline;

import com.evbelor.im.business.imoffline.resp.TaskInfo;
import com.evbelor.im.business.internal.remote.resp.ChatMessageListD0;

import io.reactivex.Observable;

import java.util.List;

/**
 * Routes offline-sync tasks; every non-null task goes to the VIPDoctorMessageTask created in the
 * constructor.
 */
public class OfflineDispatcher {

    VIPDoctorMessageTask vipTask;
    public OfflineDispatcher() {
        vipTask = new VIPDoctorMessageTask();
    }

    public Observable<List<ChatMessageListD0>> dispatcher(TaskInfo taskInfo) {

        if (taskInfo == null) {
            // A null task becomes an error stream, so subscribers still finish through onError.
            return Observable.error(new OfflineMessagePool.OffLineFinishException());
        }

        return vipTask.loopSync(taskInfo);
    }

}
