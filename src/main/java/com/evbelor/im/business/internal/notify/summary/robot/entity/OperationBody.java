/*
 * Describes an action to carry out: a kind mapped through OperationType, a params string and a
 * url, together with the common fields. parse decodes it from JSON. toJson writes it back by
 * adding these three fields, with the kind as its numeric id, to the base JSON.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 操作类的消息体(操作)
 */
public class OperationBody extends ContentBody<OperationBody> {

    /**
     * 具体的操作类型
     */
    public OperationType operateType;

    /**
     * 根据具体的操作所带的参数
     */
    public String params;

    public String url;

    /**
     * 操作类型
     */
    public enum OperationType {
        /**
         * 什么都不做
         */
        NONE(0, "什么都不做"), API(1, "API请求"), UrlDirect(2, "URL请求");
        private int mId;
        private String mType;

        OperationType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        /**
         * An unknown id, e.g. 5, falls back to NONE, so the result is never null.
         */
        public static OperationType of(int id) {
            for (OperationType type : OperationType.values()) {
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

    /**
     * Returns a new empty body; operateType stays null until it is set or parsed.
     */
    public static OperationBody create() {
        return new OperationBody();
    }

    @Override
    public String toJson() {
        JSONObject jsonObject = null;
        try {
            // Starts from the base object holding nodeId, callback and extData, then adds this
            // class's fields to it.
            JSONObject jsonObject1 = new JSONObject(super.toJson());
            jsonObject = jsonObject1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // operateType must be set before calling this, because only JSONException is caught;
            // the numeric id is written, e.g. 1 for API, not the label text.
            jsonObject.putOpt("operateType", operateType.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // putOpt skips a null value, so an unset params or url is left out rather than written
            // as null.
            jsonObject.putOpt("params", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonObject.putOpt("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public OperationBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The type is read from the operateType key; a missing key gives 0, which is NONE.
                operateType = OperationType.of(jsonObject.optInt("operateType"));
                // Both default to "" when absent, so after a parse they are written back as empty
                // strings rather than skipped.
                params = jsonObject.optString("params");
                url = jsonObject.optString("url");
            } catch (JSONException e) {
            }
        }
        return this;
    }
}
