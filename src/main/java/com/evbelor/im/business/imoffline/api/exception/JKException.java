/*
 * Root checked exception of this package, carrying only a detail message; ParamsException,
 * ResponseException and UploadException extend it.
 */
package com.evbelor.im.business.imoffline.api.exception;

public class JKException extends Exception {

    public JKException(String detailMessage) {
        super(detailMessage);
    }
}
