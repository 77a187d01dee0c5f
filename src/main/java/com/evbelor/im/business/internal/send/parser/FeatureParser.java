/*
 * Builds a UserBasicInfo for a message's sender from the JSON map in its feature field: f2, or
 * else f1, gives the nickname, f3 gives the icon URL, and fromId gives the user id. It returns
 * null when feature is empty or the JSON cannot be parsed into a map.
 */
package com.evbelor.im.business.internal.send.parser;

import android.text.TextUtils;

import com.evbelor.im.business.internal.room.entity.UserBasicInfo;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.core.util.JsonMapper;

import java.util.HashMap;
import java.util.Map;

public class FeatureParser  implements  IParser<ImMessage, UserBasicInfo> {

    private final static String TAG = "FeatureParser";

    @Override
    public UserBasicInfo parser(ImMessage msg) {
        String feature = msg.feature;

        if(TextUtils.isEmpty(feature)){
            LogUtils.e(TAG, "parser: ImMessage feature maybe not empty!");
            return null;


        }
        Map<String, Object> featureMap = JsonMapper.json2pojo(feature, HashMap.class);
        if(featureMap == null){
            LogUtils.e(TAG, "parser: featureMap maybe not null!");

            return null;
        }
        UserBasicInfo userBasicInfo = new UserBasicInfo();
        // A present but null f2 gives an empty nickname, so the f1 check below can take over.
        if (featureMap.containsKey("f2")) {
            if (featureMap.get("f2") != null) {
                userBasicInfo.nickName = String.valueOf(featureMap.get("f2"));
            } else {
                userBasicInfo.nickName = "";
            }
        }
        if (featureMap.containsKey("f1")) {
            // f1 is used when f2 is missing, null or empty; for example {"f1":"a","f2":""} gives
            // "a", {"f1":"a","f2":"b"} gives "b", and neither key leaves nickName unset.
            if (TextUtils.isEmpty(userBasicInfo.nickName) || featureMap.get("f2") == null) {
                userBasicInfo.nickName = featureMap.get("f1") != null ? String.valueOf(featureMap.get("f1")) : "";
            }
        }

        if (featureMap.containsKey("f3")) {
            // A present but null f3 gives an empty URL; a missing f3 leaves userIconUrl untouched.
            userBasicInfo.userIconUrl = featureMap.get("f3") != null ? String.valueOf(featureMap.get("f3")) : "";
        }

        userBasicInfo.uId = msg.fromId;

        return userBasicInfo;
    }
}
