/*
 * Decodes a control message whose only field beyond the common ones is an operation kind, mapped
 * from a numeric id by ControlOperationType.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他控制类的操作
 */

public class ControlOperationBody extends ContentBody<ControlOperationBody> {
    public ControlOperationType operationType;


    @Override
    public ControlOperationBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Only this constructor can throw, so a malformed string leaves operationType null
                // rather than NONE.
                JSONObject jsonObject = new JSONObject(json);
                // A missing operationType reads as 0 and gives NONE, and 1 gives REFRESH_CONTEXT.
                // Any other id, e.g. 2, also falls back to NONE.
                operationType = ControlOperationType.of(jsonObject.optInt("operationType"));
            } catch (JSONException e) {
            }
        }
        return this;
    }

    public enum ControlOperationType {
        /**
         * 什么都不做
         */
        NONE(0, "DO NOTHING"), REFRESH_CONTEXT(1, "刷新页面获取上下文");
        private int mId;
        private String mType;

        ControlOperationType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        public static ControlOperationType of(int id) {
            for (ControlOperationType type : values()) {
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
