/*
 * Picks the text to show for a ResponseException: an empty string for null, otherwise its message,
 * otherwise its string error code.
 */
package com.evbelor.im.business.imoffline.api.exception;

import android.content.Context;
import android.text.TextUtils;

public class ExceptionUtil {

    public ExceptionUtil() {

    }

    public static String getErrorMessage(Context context, ResponseException e) {
        if (e == null) {
            return "";
        }
        String message = e.getMessage();
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        // This is null when the exception was built with an int code, because only the String-code
        // constructor sets it.
        return e.getErrorCodeString();
    }

}
