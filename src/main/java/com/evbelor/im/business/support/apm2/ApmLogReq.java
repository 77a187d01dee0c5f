/*
 * Builder for one APM log entry: log collects key-value pairs, and send serializes them to JSON
 * and writes them through ApmLogImpl.send on an io scheduler.
 */
package com.evbelor.im.business.support.apm2;

import com.evbelor.im.core.util.JsonMapper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApmLogReq {

    private String tag;
    private Map<String, String> logData = new HashMap<>();

    public ApmLogReq(String tag) {
        this.tag = tag;
    }

    private String getTag() {
        // A null tag falls back to "mApmLog".
        return tag == null ? "mApmLog" : tag;
    }

    public static ApmLogReq newOne(String tag) {
        return new ApmLogReq(tag);
    }

    public ApmLogReq log(String key, String value) {
        // A repeated key replaces the earlier value.
        logData.put(key, value);
        return this;
    }

    private String getLogParam() {
        return JsonMapper.pojo2json(logData);
    }

    public void send() {
        Integer id = 0;
        // The map is read and serialized inside the background task, so the JSON shows logData as
        // it is when that task runs. onErrorReturnItem keeps a failure from reaching the empty
        // subscribe.
        Observable.just(id)
                .map(new Function<Integer, Integer>() {
                    @Override
                    public Integer apply(Integer id) throws Exception {
                        ApmLogImpl.of().send(getTag(), getLogParam());
                        return id;
                    }
                }).onErrorReturnItem(id).subscribeOn(Schedulers.io()).subscribe();


    }
}
