/*
 * Checked exception for upload failures; the one-argument constructor leaves errorCode at 0, and
 * the two-argument one stores the given code.
 */
package com.evbelor.im.business.imoffline.api.exception;

public class UploadException extends JKException {
    private int errorCode;

    public UploadException(String detailMessage) {
        super(detailMessage);
    }

    public UploadException(String detailMessage, int errCode) {
        super(detailMessage);
        this.errorCode = errCode;
    }
}
