/*
 * Turns a numeric error code into display text by prefixing it, so 404 becomes "exception:404".
 */
package com.evbelor.im.business.imoffline.api.exception;

import android.content.Context;

public class ApiErrorMessage {

    public static String handlerErrorCode(Context context, int errorCode) {
        return "exception:" + errorCode;
    }
}
