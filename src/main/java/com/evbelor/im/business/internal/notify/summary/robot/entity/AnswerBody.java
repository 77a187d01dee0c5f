/*
 * Decodes the answer definition a robot question expects: how it is shown, its data type and
 * format, allowed range, default, unit, whether several choices may be picked, and the list of
 * choices. The numeric showType is mapped through ShowType and each choice is decoded by Options.
 * Any absent key keeps a default instead of failing.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerBody extends ContentBody<AnswerBody> {


    public ShowType showType;
    public int dataType;
    public String dataFormat;
    public String minRange;
    public String maxRange;
    public String defaultValue;
    public String unit;
    public List<Options> options;
    public boolean multiple;


    @Override
    public AnswerBody parse(String json) {
        super.parse(json);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing showType reads as 0, which is OPTION; an unknown id such as 5 gives
                // ERROR.
                showType = ShowType.of(jsonObject.optInt("showType"));
                dataType = jsonObject.optInt("dataType");
                dataFormat = jsonObject.optString("dataFormat");
                // The range bounds and the default stay as text, "" when absent; no numeric check
                // is done on them here.
                minRange = jsonObject.optString("minRange");
                maxRange = jsonObject.optString("maxRange");
                defaultValue = jsonObject.optString("defaultValue");
                unit = jsonObject.optString("unit");
                // optBoolean gives false when the key is missing or its value is not boolean-like.
                multiple = jsonObject.optBoolean("multiple");
                JSONArray array = jsonObject.optJSONArray("options");
                // options stays null, not an empty list, when the array is missing or empty.
                if (array != null && array.length() > 0) {
                    options = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        // Entries that are not objects are skipped, so [{...}, 3] yields one
                        // option. Each kept entry is re-serialized and decoded by Options.
                        if (object != null) {
                            options.add(new Options().parse(object.toString()));
                        }
                    }
                }

            } catch (JSONException e) {
            }
        }
        return this;
    }

    public enum DateType {
        ERROR(-1, "error"), INT(1, "int"), STRING(2, "string"), DATE(3, "date");
        private int mId;
        private String mType;

        DateType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        /**
         * Any id with no constant, including 0, returns ERROR.
         */
        public static DateType of(int id) {
            for (DateType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return ERROR;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }

    public enum ShowType {
        ERROR(-1, "error"), OPTION(0, "选项"), INPUT(1, "输入框"), ROLL(2, "滚轮");
        private int mId;
        private String mType;

        ShowType(int id, String type) {
            this.mId = id;
            this.mType = type;
        }


        public static ShowType of(int id) {
            for (ShowType type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return ERROR;
        }

        public int getId() {
            return mId;
        }

        public String getType() {
            return mType;
        }
    }

}
