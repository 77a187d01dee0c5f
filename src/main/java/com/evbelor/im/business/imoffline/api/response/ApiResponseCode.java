/*
 * Holds server response code constants; 0 denotes success.
 */
package com.evbelor.im.business.imoffline.api.response;

/**
 * 网络响应码整理
 */
public class ApiResponseCode {

    public static final int SUCCESS = 0;

}
