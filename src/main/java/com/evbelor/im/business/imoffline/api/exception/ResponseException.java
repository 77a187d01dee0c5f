/*
 * Checked exception for a failed server response, carrying either an int or a String error code
 * plus an optional extra object attached after construction. Each constructor fills only one code,
 * so the other stays at 0 or null.
 */
package com.evbelor.im.business.imoffline.api.exception;

import android.util.Pair;

public class ResponseException extends JKException {

    private int errorCode;
    private String errorCodeString;
    private Object extra;

    public ResponseException(String detailMessage, int errCode) {
        super(detailMessage);
        this.errorCode = errCode;
    }

    public ResponseException(String detailMessage, String errCode) {
        super(detailMessage);
        this.errorCodeString = errCode;
    }

    public ResponseException(int errCode) {
        // The empty message makes ExceptionUtil fall back to the string code, which stays null
        // with this constructor.
        super("");
        this.errorCode = errCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorCodeString() {
        return errorCodeString;
    }

    public Pair<Integer, String> getIntErrorPair() {
        // The code is boxed to Integer and is 0 if the String-code constructor was used.
        return Pair.create(getErrorCode(), getMessage());
    }

    public Pair<String, String> getStringErrorPair() {
        // The first element is null unless the String-code constructor was used.
        return Pair.create(getErrorCodeString(), getMessage());
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
