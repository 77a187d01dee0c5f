/*
 * Gson model pairing an uploaded file's source name with its remote name, read from the
 * "sourceName" and "remoteName" keys.
 */
package com.evbelor.im.business.imoffline.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * 上传文件返回的Json
 */
public class FileGWResponse {

    @SerializedName("sourceName")
    public String sourceFileName;

    @SerializedName("remoteName")
    public String remoteFileName;

}
