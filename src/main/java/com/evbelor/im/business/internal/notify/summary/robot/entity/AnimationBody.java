/*
 * Decodes an animation message from JSON into its name, content, slide direction, duration,
 * resource kind and an optional follow-up operation. ContentBody fills the common fields first.
 * The two nested enums turn numeric ids into constants with a fixed fallback, and OperationBody
 * decodes the follow-up from the nested JSON text.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimationBody extends ContentBody<AnimationBody> {

    /**
     * 样式名称
     */
    public String    animationName;
    /**
     * 样式内容
     */
    public String    content;
    /**
     * 动画样式
     */
    public AnimationStyleType     styleType;
    /**
     * 动画时长
     */
    public long            duration;
    /**
     * 下一步操作
     */
    public OperationBody nextOperation;
    /**
     * 动画样式对应资源的类型
     */
    public AnimationLayoutType   layoutType;

    @Override
    public AnimationBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Only this constructor can throw; the opt reads return defaults instead, e.g. 0
                // for a missing duration, so a malformed string leaves every animation field
                // unset.
                JSONObject jsonObject = new JSONObject(json);
                animationName = jsonObject.optString("animationName");
                content = jsonObject.optString("content");
                // A missing styleType reads as 0, which is SLIDE_UP; an id outside 0 to 3, e.g. 7,
                // falls back to SLIDE_DOWN.
                styleType = AnimationStyleType.of(jsonObject.optInt("styleType"));
                duration = jsonObject.optLong("duration");
                // optString gives the nested object's JSON text, which OperationBody parses on its
                // own, including its own common fields.
                String next = jsonObject.optString("nextOperation");
                if (next != null) {
                    nextOperation = new OperationBody();
                    nextOperation.parse(next);
                }
                // A missing layoutType and an unknown one, e.g. 0 or 9, both map to NONE.
                layoutType = AnimationLayoutType.of(jsonObject.optInt("layoutType"));
            } catch (JSONException e) {
                Log.w("AnimationBody", "parse failed, fields left at defaults", e);
            }
        }
        return this;
    }

    public enum AnimationStyleType {
        /**
         * 自上而下
         */
        SLIDE_UP(0, "自上面下"), SLIDE_DOWN(1, "自下而上"), SLIDE_LEFT(2, "自右向左"), SLIDE_RIGHT(3, "自左向右");
        private int    mId;
        private String mType;

        AnimationStyleType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        /**
         * Scans the constants in declaration order and returns the first one whose id matches.
         */
        public static AnimationStyleType of(int id) {
            for (AnimationStyleType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return SLIDE_DOWN;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }


    public enum AnimationLayoutType {
        NONE(0, "unknown"), PIC(1, "图片"), VIDEO(2, "视频"), AUDIO(3, "音频");
        private int    mId;
        private String mType;

        AnimationLayoutType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        public static AnimationLayoutType of(int id) {
            for (AnimationLayoutType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return NONE;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }

}
