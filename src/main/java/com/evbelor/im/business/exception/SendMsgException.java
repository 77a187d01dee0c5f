/*
 * JKException subtype for send failures that can carry an integer error code.
 */
package com.evbelor.im.business.exception;

public class SendMsgException extends JKException {

    /**
     * Remains 0 when the message-only constructor is used.
     */
    private int errorCode;

    public SendMsgException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public SendMsgException(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public SendMsgException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
