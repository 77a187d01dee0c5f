/*
 * JKException subtype for errors in supplied parameters, carrying only a message.
 */
package com.evbelor.im.business.exception;

public class ParamsException extends JKException {

    public ParamsException(String message) {
        super(message);
    }
}
