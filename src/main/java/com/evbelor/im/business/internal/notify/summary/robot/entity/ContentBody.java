/*
 * Generic base for every message body. It holds nodeId, callback and extData, writes them as a
 * JSON object and reads them back, and each subclass parses its own fields on top.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * the base body for msg concrete
 */
public abstract class ContentBody<T extends ContentBody> implements ProtocolParser<T> {

    public String nodeId;
    public String callback;
    public String extData;

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("nodeId", nodeId);
        } catch (JSONException e) {
        }
        try {
            json.put("callback", callback);
        } catch (JSONException e) {
        }
        try {
            json.put("extData", extData);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    // 只填充公共字段，子类负责返回自身
    @Override
    public T parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString stores "" for a missing key. If the JSON is malformed, the exception is
            // printed and the three fields keep their earlier values.
            this.nodeId = jsonObject.optString("nodeId");
            this.callback = jsonObject.optString("callback");
            this.extData = jsonObject.optString("extData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }
}
