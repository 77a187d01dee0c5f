package com.evbelor.im.business.exception;

/**
 * 没有数据异常, 接口的返回数据为 null,返回值数据为null ，列表请求数据为 null , 都是的这个异常
 */
public class NoDataException extends Exception {
    /**
     * Does not extend JKException, so catching JKException does not catch it.
     */
    public NoDataException(String message) {
        super(message);
    }

}
