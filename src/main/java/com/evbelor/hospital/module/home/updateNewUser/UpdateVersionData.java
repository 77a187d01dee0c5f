/*
 * Bean for version update info: the description text, the optional-update flag, the download URL,
 * the new version and the previous version, all kept as strings.
 */
package com.evbelor.hospital.module.home.updateNewUser;

import android.text.TextUtils;

public class UpdateVersionData {
    //  更新文案
    private String versionDesc;
    //  是否可选更新 0：不可选 1：可选
    private String isOptional;
    //  下载地址
    private String url;
    //  版本号
    private String appVersion;
    //    更新前版本
    private String oldVersin;

    public String getAppVersion() {
        return appVersion;
    }

    public String getIsOptional() {
        return isOptional;
    }

    public String getOldVersin() {
        return oldVersin;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    /**
     * Returns null for a null or empty description, and otherwise splits on blank lines. For
     * example, "a\n\nb" gives two items; String.split drops any trailing empty pieces.
     */
    public String[] getVersionDescArr() {
        if (TextUtils.isEmpty(versionDesc)) {
            return null;
        }
        return versionDesc.split("\n\n");
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    public void setOldVersin(String oldVersin) {
        this.oldVersin = oldVersin;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
