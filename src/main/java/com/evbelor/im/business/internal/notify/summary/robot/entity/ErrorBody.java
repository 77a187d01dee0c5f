/*
 * Decodes an error message into a presentation kind, a numeric code and two message texts.
 * ContentBody fills the common fields first, and ErrorType maps the kind from a numeric id.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorBody extends ContentBody<ErrorBody> {

    /**
     * Error类消息
     */
    public ErrorType errorType;

    public int code;

    public String message;

    public String descMessage;

    /**
     * Lists only the error fields; nodeId, callback and extData are left out.
     */
    @Override
    public String toString() {
        return "ErrorBody{" +
                "errorType=" + errorType +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", descMessage='" + descMessage + '\'' +
                '}';
    }

    public enum ErrorType {
        /**
         * 局部提醒toast
         */
        TOAST(0, "浮层提示"),
        /**
         * AlertDialog弹框
         */
        ALERT_DIALOG(1, "弹框"),
        /**
         * 普通升级
         */
        APP_UPDATE(2, "普通升级"),
        /**
         * 强制升级
         */
        FORCE_UPDATE(3, "强制升级"),
        /***
         * 错误消息
         */
        ERROR_MESSAGE(4, "错误消息");

        private int mId;
        private String mType;

        ErrorType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }

        /**
         * Linear lookup by id: ids 0 to 4 match, and anything else returns TOAST rather than null.
         */
        public static ErrorType of(int id) {
            for (ErrorType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return TOAST;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }

    @Override
    public ErrorBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing errorType reads as 0, so it gives TOAST, just like an unknown id such
                // as 9.
                errorType = ErrorType.of(jsonObject.optInt("errorType"));
                // code defaults to 0 and both texts to "" when their keys are absent. A malformed
                // string leaves all four fields unset.
                code = jsonObject.optInt("code");
                message = jsonObject.optString("message");
                descMessage = jsonObject.optString("descMessage");
            } catch (JSONException e) {
            }
        }
        return this;
    }
}
