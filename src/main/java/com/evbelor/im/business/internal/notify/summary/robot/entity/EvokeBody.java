/*
 * Decodes a message that carries only a numeric functionType beyond the common fields. The input,
 * any failure and the result are logged through LogUtils.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import com.evbelor.im.business.log.LogUtils;

import org.json.JSONObject;

public class EvokeBody extends ContentBody<EvokeBody> {

    private static final String TAG = EvokeBody.class.getSimpleName();

    public int functionType;


    @Override
    public EvokeBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                LogUtils.e(TAG, "MessageDbDao Protocol parse AnswerBody json:" + json);
                JSONObject jsonObject = new JSONObject(json);
                // A missing or non-numeric functionType reads as 0. The catch covers any
                // Exception, not only JSONException.
                functionType = jsonObject.optInt("functionType");
            } catch (Exception e) {
                LogUtils.e(TAG, "MessageDbDao Protocol parse AnswerBody json error=====>>:" + json);
            }
        }
        LogUtils.e(TAG, "MessageDbDao Protocol parse AnswerBody result=====>>:" + toString());
        return this;
    }



}
