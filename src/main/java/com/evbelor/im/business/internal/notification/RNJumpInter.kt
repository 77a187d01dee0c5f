/*
 * Callback that receives the JSON payload of a clicked notification, possibly null.
 */
package com.evbelor.im.business.internal.notification

import com.alibaba.fastjson.JSONObject

interface RNJumpInter {
    fun jump(json: JSONObject?);
}
