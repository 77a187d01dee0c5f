/*
 * Checked exception for bad parameters, carrying only the detail message passed up to JKException.
 */
package com.evbelor.im.business.imoffline.api.exception;

public class ParamsException extends JKException {
    public ParamsException(String detailMessage) {
        super(detailMessage);
    }
}
