/*
 * Gson model of one entry in ApiStatus's stateList; the "msg" key maps to message.
 */
package com.evbelor.im.business.imoffline.api.response;

import com.google.gson.annotations.SerializedName;

public class ServiceStatus {

    public int code;
    @SerializedName("msg")
    public String message;
    public long length;

}
