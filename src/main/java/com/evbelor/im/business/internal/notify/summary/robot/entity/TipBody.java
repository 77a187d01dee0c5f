/*
 * Parses an info tip body, reading its text from the "content" key after the parent parse has run.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description info 信息素结构
 *
 */
public class TipBody extends ContentBody<TipBody> {
    public String content;

    @Override
    public TipBody parse( String json){
        super.parse(json);

        if (!TextUtils.isEmpty(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing key yields an empty string, while invalid JSON leaves the previous
                // value.
                content =  jsonObject.optString("content");
            }
            catch (JSONException e){
            }
        }
        return  this;
    }
}
