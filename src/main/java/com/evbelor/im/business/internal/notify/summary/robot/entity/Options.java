/*
 * Holds one selectable option of a robot reply and converts it to and from JSON. toJson writes
 * each field with putOpt, which leaves null strings out, and writes operateType as its numeric id.
 * parse reads the same keys back and accepts operateType either as that numeric id or as the type
 * name. It accepts operationBody either as a nested object or as a string holding JSON.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问一问协议字段定义：选项
 */
public class Options  implements ProtocolParser<Options>{

    public  int optionType;

    public  String text;

    public  String value;

    public  String msgListTitle;

    public  OperateType operateType;

    public  OperationBody operationBody;

    /**
     * Each constant pairs a numeric id, which toJson writes, with a name that the of lookup
     * matches; ids 0 to 4 are unique.
     */
    public enum  OperateType{
        IM_REPLY(0,"IM_REPLY"),
        API(1,"API"),
        INPUT_TEXT(2,"INPUT_TEXT"),
        CAMERA(3,"CAMERA"),
        ALBUM(4,"ALBUM");

        private int id;

        private String mType;

        OperateType(int id, String type){
            this.id = id;
            this.mType = type;
        }

        /**
         * Matches by name only, so any unknown name, including an empty string, falls back to
         * IM_REPLY.
         */
        public static OperateType of(String type){
            for(OperateType temp : values()){
                if(temp.getType().equals(type)){
                    return temp;
                }
            }
            return IM_REPLY;
        }

        public int getId() {
            return id;
        }

        public String getType() {
            return mType;
        }
    }


    public static Options create(){
        return  new Options();
    }

    public Options(){

    }

    /**
     * Each key is put in its own try, so a failure on one key does not drop the keys after it.
     */
    public String toJson(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.putOpt("optionType",optionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.putOpt("text",text);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.putOpt("value",value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.putOpt("msgListTitle",msgListTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            jsonObject.putOpt("operateType",operateType.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (operationBody != null) {
            try {
                jsonObject.putOpt("operationBody", operationBody.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return  jsonObject.toString();
    }

    @Override
    public Options parse(String json) {
        // Empty input or invalid JSON leaves every field as it was and still returns this
        // instance. Missing keys give 0 for optionType and empty strings for the text fields.
        if (!TextUtils.isEmpty(json)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                optionType = jsonObject.optInt("optionType");
                text = jsonObject.optString("text");
                value = jsonObject.optString("value");
                msgListTitle = jsonObject.optString("msgListTitle");
                operateType = operateTypeOf(jsonObject.optString("operateType"));
                JSONObject operationObject = jsonObject.optJSONObject("operationBody");
                // optJSONObject returns null when operationBody is a string, so its string form is
                // tried next. operationBody is replaced only when some non-empty text is found,
                // otherwise it keeps its previous value.
                String operationJson = null != operationObject ? operationObject.toString() : jsonObject.optString("operationBody");
                if (!TextUtils.isEmpty(operationJson)){
                    operationBody = OperationBody.create().parse(operationJson);
                }
            }catch (JSONException e){
            }
        }

        return  this;
    }

    /**
     * Tries the numeric id first, then the name. For example "2" and "INPUT_TEXT" both give
     * INPUT_TEXT, while "7" matches neither and gives IM_REPLY.
     */
    private static OperateType operateTypeOf(String type){
        for(OperateType temp : OperateType.values()){
            if(String.valueOf(temp.getId()).equals(type)){
                return temp;
            }
        }
        return OperateType.of(type);
    }
}
