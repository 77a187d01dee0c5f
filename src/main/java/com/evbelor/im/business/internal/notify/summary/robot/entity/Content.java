/*
 * Envelope of one protocol message. It keeps the node id, callback and extra data, and owns a
 * typed body that ContentBodyFactory picks from the protocol type given at construction. parse
 * builds that body and feeds it the same JSON, so the envelope and the body each hold the common
 * fields. toJson writes the envelope fields and then tries to add the body under options.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息的详细内容
 */
public class Content implements ProtocolParser<Content> {

    /**
     * 回调信息
     */
    public String callback;
    /**
     * 扩展数据
     */
    public String extData;
    /**
     * 消息内容实体体
     */
    public ContentBody mContentBody;
    /**
     * 消息节点的唯一id
     */
    public String nodeId;
    //消息内容类型
    public ProtocolType mProtocolType;


    public Content(ProtocolType type) {
        this.mProtocolType = type;
    }

    /**
     * The copy takes callback, extData and nodeId from this envelope but uses the given body;
     * mProtocolType is not carried over and stays null.
     */
    public <T extends ContentBody> Content copyOf(T contentBody) {
        Content ret = new Content();
        ret.callback = this.callback;
        ret.extData = this.extData;
        ret.nodeId = this.nodeId;
        ret.mContentBody = contentBody;
        return ret;
    }

    /**
     * Returns the body cast to the type the caller asks for, so the caller must ask for the class
     * the factory built for mProtocolType.
     */
    public <T extends ContentBody> T getContentBody() {
        T t = null;
        try {
            t = (T) mContentBody;
        } catch (Exception e) {
        }
        return t;
    }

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
        if (mContentBody != null) {
            try {
                // 两者都有callback时，用外层的callback覆盖body的
                if (mContentBody.callback != null && callback != null) {
                    mContentBody.callback = callback;
                }
                json.put("options", new JSONArray(mContentBody.toJson()));
            } catch (JSONException e) {
            }
        }
        return json.toString();
    }

    @Override
    public String toString() {
        return "Content{" +
                "mContentBody=" + mContentBody +
                ", nodeId=" + nodeId +
                ", callBack='" + callback + '\'' +
                ", extData='" + extData + '\'' +
                '}';
    }

    @Override
    public Content parse(String json) {
        // The body must exist before the envelope is read. For a type the factory does not handle
        // it is null, nothing is parsed, and nodeId, callback and extData stay null.
        mContentBody = ContentBodyFactory.create().of(mProtocolType);
        if (mContentBody != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                this.nodeId = jsonObject.optString("nodeId");
                this.callback = jsonObject.optString("callback");
                this.extData = jsonObject.optString("extData");

            } catch (JSONException e) {
            }
            mContentBody.parse(json);
        }
        return this;
    }

    private Content() {

    }
}
