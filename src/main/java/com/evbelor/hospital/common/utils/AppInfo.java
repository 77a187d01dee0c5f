/*
 * Plain mutable holder for app, device and network details, with one getter and one setter per
 * field. Three fields start with fixed defaults ("00", "USER", "ANDROID"). Every other string
 * stays null, and isRooted stays false, until a setter runs. CommonUtils.getAppInfo builds one
 * instance per call and fills every field except those three defaults, which it leaves untouched.
 */
package com.evbelor.hospital.common.utils;

public class AppInfo {
    /**
     * Keeps "00" unless setClientType is called; CommonUtils never overrides it.
     */
    private String clientType = "00";
    private String roleType = "USER";
    private String deviceId;
    /**
     * CommonUtils fills both version and appVersion from the same build number, so the two
     * normally hold equal strings.
     */
    private String version;
    private String appId;
    private String appVersion;
    private String appType = "ANDROID";
    private String deviceBrand;
    private String deviceName;
    /**
     * CommonUtils stores the device model here, taken from DeviceUtil.getTem_Model, while
     * deviceName gets DeviceUtil.getDeviceName.
     */
    private String deviceDesc;
    private String systemLanguage;
    private String systemVersion;
    private String networkType;
    /**
     * Despite the name, CommonUtils stores the connection's BSSID here, not the network name.
     */
    private String wifiName;
    /**
     * Exposed through isRooted and setRooted, so bean-style tools see the property as "rooted".
     */
    private boolean isRooted;
    private String carrier;
    /**
     * No caller shown sets this field, so it stays null unless set elsewhere.
     */
    private String wifiDetail;

    public AppInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceDesc() {
        return deviceDesc;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getSystemLanguage() {
        return systemLanguage;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getVersion() {
        return version;
    }

    public String getWifiDetail() {
        return wifiDetail;
    }

    public String getWifiName() {
        return wifiName;
    }

    public boolean isRooted() {
        return isRooted;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceDesc(String deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * The parameter is named rooted, so the field is assigned without this-qualification.
     */
    public void setRooted(boolean rooted) {
        isRooted = rooted;
    }

    public void setSystemLanguage(String systemLanguage) {
        this.systemLanguage = systemLanguage;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWifiDetail(String wifiDetail) {
        this.wifiDetail = wifiDetail;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
