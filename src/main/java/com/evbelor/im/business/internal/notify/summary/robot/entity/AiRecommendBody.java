/*
 * Decodes an AI recommendation message. ContentBody fills the common fields first. The
 * recommendation text and a nested answer definition are then read from the same JSON, and the
 * nested part is handed to AnswerBody. Each step is logged.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import com.evbelor.im.business.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AiRecommendBody extends ContentBody<AiRecommendBody> {

    private static final String TAG = AiRecommendBody.class.getSimpleName();

    public String recommendMsg;

    public AnswerBody answerBody;

    @Override
    public AiRecommendBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                LogUtils.e(TAG, "MessageDbDao Protocol parse OperateRDBody json:" + json);

                JSONObject jsonObject = new JSONObject(json);
                recommendMsg = jsonObject.optString("recommendMsg");
                // optString returns a nested object as its JSON text, or "" when the key is
                // missing. AnswerBody still returns an instance with default fields in that case,
                // so answerBody is non-null whenever the outer JSON parses.
                String opts = jsonObject.optString("answerBody");
                answerBody = new AnswerBody().parse(opts);
            } catch (JSONException e) {
                LogUtils.e(TAG, "MessageDbDao Protocol parse OperateRDBody json error=====>>:" + json);
            }
        }
        LogUtils.e(TAG, "MessageDbDao Protocol parse OperateRDBody result=====>>:" + toString());
        return this;

    }


}
