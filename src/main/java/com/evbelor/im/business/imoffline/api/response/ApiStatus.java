/*
 * Gson model of a status reply. Fields bind by their own names, except serviceStatusList, which
 * reads the "stateList" key.
 */
package com.evbelor.im.business.imoffline.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiStatus {

    public int code;
    public String sm;
    @SerializedName("stateList")
    public List<ServiceStatus> serviceStatusList;

    public String sid;
    public String sig;
    public long systime;

}
