/*
 * Parses a server JSON envelope into a success flag, call id, error code and error message, and
 * binds its "result" field to the requested class with fastjson. An object result fills content,
 * an array result fills arrayContent, and a String class takes the raw result text. Text that
 * org.json cannot parse as an object yields a failed response instead of a thrown JSONException.
 */
package com.evbelor.im.business.imoffline.api.response;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse<T> {

    public boolean success;
    public String callId;
    public T content;
    public List<T> arrayContent;
    public int errorCode;
    public String errorMsg;

    public ApiResponse() {

    }

    public static <T> ApiResponse<T> newOne() {
        return newOne(null);
    }

    /**
     * @param result 返回Json被解析完后的数据
     */
    public static <T> ApiResponse<T> newOne(T result) {
        ApiResponse<T> resp = new ApiResponse<T>();
        resp.content = result;
        return resp;
    }

    /**
     * @param json json  整段的返回的json
     * @param cls  解析的对象
     */
    public static <T> ApiResponse<T> parse(String json, Class<T> cls) {
        ApiResponse<T> response = new ApiResponse<T>();
        try {
            JSONObject data = new JSONObject(json);

            // Missing keys take the opt defaults: success false, errorCode 0, and empty strings
            // for callId and errorMsg.
            response.success = data.optBoolean("success", false);
            response.callId = data.optString("callId");
            response.errorCode = data.optInt("errorCode", 0);
            response.errorMsg = data.optString("errorMsg");

            // The result is read only on success, so a failed response keeps content and
            // arrayContent null.
            if (response.success) {
                // optString returns a non-string result as its text, so an object result comes
                // back as its JSON string.
                if (cls == String.class)
                    response.content = (T) data.optString("result");
                else if (data.optJSONObject("result") != null)
                    response.content = JSON.parseObject(data.optJSONObject("result").toString(), cls);
                else if (data.optJSONArray("result") != null)
                    response.arrayContent = JSON.parseArray(data.optJSONArray("result").toString(), cls);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            response.success = false;
            // -10000 is set only here, so it marks text that org.json could not parse as a JSON
            // object.
            response.errorCode = -10000;
            response.errorMsg = e.getMessage();
        }
        return response;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "" +
                ", content='" + content + '\'' +
                '}';
    }
}
