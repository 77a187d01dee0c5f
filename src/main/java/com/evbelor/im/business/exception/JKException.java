package com.evbelor.im.business.exception;

/**
 * 自定义 当前 sdk 异常类型
 *
 */
public class JKException extends Exception {

    /**
     * Base checked exception for this SDK, extended by ParamsException and SendMsgException.
     */
    public JKException(String message) {
        super(message);
    }
}
