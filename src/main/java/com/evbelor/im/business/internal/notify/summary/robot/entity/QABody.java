/*
 * Parses a question-and-answer content body. The shared fields go through the parent parse, then
 * the node name and the nested question and answer objects are read from the same JSON.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 一问一答消息体
 *
 */
public class QABody extends ContentBody<QABody> {

    /**
     * 问题文本
     */
    public  QuestionBody questionBody;

    /**
     * 答案
     */
    public AnswerBody answerBody;

    /**
     * 节点名
     */
    public  String  nodeName;

    @Override
    public String toString() {
        // callback is inherited from the parent body.
        return "QABody{" +
                "questionBody=" + questionBody +
                ", answerBody=" + answerBody +
                ", nodeName='" + nodeName + '\'' +
                ", callBack='" + callback + '\'' +
                '}';
    }

    @Override
    public  QABody parse(String json){
        // The parent parse runs first on the same text, so the fields read below are set after it
        // has finished.
        super.parse(json);

        if (!TextUtils.isEmpty(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                nodeName =  jsonObject.optString("nodeName");
                // Only a JSON object value is parsed. A missing or non-object questionBody or
                // answerBody leaves that field as it was, which is null on a fresh instance.
                JSONObject questionObject = jsonObject.optJSONObject("questionBody");
                if (null != questionObject){
                    questionBody = (new QuestionBody()).parse(questionObject.toString());
                }
                JSONObject answerObject = jsonObject.optJSONObject("answerBody");
                if (null != answerObject){
                    answerBody = new AnswerBody().parse(answerObject.toString());
                }
            }catch (JSONException e){
                // 解析异常忽略
            }
        }

        return  this;
    }


}
