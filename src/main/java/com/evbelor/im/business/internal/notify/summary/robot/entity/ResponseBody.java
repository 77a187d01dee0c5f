/*
 * Holds the list of options in a client reply body. parse reads them from the "options" array
 * inside a JSON object. toJson writes the options as a bare JSON array without that wrapping key.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 客户端回复数据-协议类型:7
 */
public class ResponseBody extends ContentBody<ResponseBody> {

    /**
     * Starts empty, so it is not null unless reassigned. parse appends to it, so parsing twice on
     * one instance accumulates entries.
     */
    public List<Options> options = new ArrayList<>();

    public static ResponseBody create(){
        return  new ResponseBody();
    }


    public  ResponseBody(){

    }

    @Override
    public String toJson(){
        // Each option is serialised to text and reparsed as an object. An exception stops the loop
        // but keeps the entries already added.
        JSONArray jsonArray = new JSONArray();

        try {
            for(Options flag : options) {
                jsonArray.put(new JSONObject(flag.toJson()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  jsonArray.toString();
    }



    @Override
    public ResponseBody parse(String json) {
        super.parse(json);

        if (!TextUtils.isEmpty(json)){
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject(json);
            }catch (JSONException e){
            }

            if (null != jsonObject){
                JSONArray array = jsonObject.optJSONArray("options");
                // Non-object elements are skipped, so an array holding one object and one number
                // yields a single option.
                if (null != array && array.length() > 0){
                    for (int i = 0 ; i < array.length() ; i++) {
                        JSONObject option = array.optJSONObject(i);
                        if (null != option) {
                            options.add(new Options().parse(option.toString()));
                        }
                    }
                }
            }
        }

        return this;
    }

}
