/*
 * Parses the question text and its layout kind from JSON, after the parent body parse has run on
 * the same text. Invalid JSON leaves both fields unchanged.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 协议字段: questionBody
 * 问一问协议字段定义
 *
 * <p>问题对象</p>
 *      questionText 问题文本
 *      layout 布局类型
 *
 */
public class QuestionBody extends ContentBody<QuestionBody> {


    /**
     * 问题文本
     */
    public String questionText;


    /**
     * 布局类型
     */
    public  LayoutType layout;

    /**
     * Ids run from -1 to 4, each unique, and the of lookup compares layout values against them.
     */
    public enum LayoutType {
        NONE(-1,"错误"),
        TEXT(0,"文本"),
        PICTURE(1,"图片"),
        VIDEO(2,"视频"),
        AUDIO(3,"音频"),
        TIP(4,"信息素信息");

        private int mId;

        private String mType;

        LayoutType(int id, String type){
            this.mId = id;
            this.mType = type;
        }

        /**
         * Unknown ids fall back to TEXT, not NONE. For example, 7 gives TEXT, and NONE is returned
         * only for an explicit -1.
         */
        public static LayoutType of(int from){
            for(LayoutType temp : values()){
                if(temp.getId() == from){
                    return temp;
                }
            }
            return TEXT;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }
    @Override
    public QuestionBody parse( String json){
        super.parse(json);

        if (!TextUtils.isEmpty(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                questionText =  jsonObject.optString("questionText");
                // A missing layout key reads as 0, which is TEXT, and a missing questionText
                // becomes an empty string.
                layout =  LayoutType.of(jsonObject.optInt("layout"));
            }
            catch (JSONException e){
                // 解析异常忽略
            }
        }
        return  this;
    }

}
