/*
 * Every method ends in a !! on the message, either directly or by forwarding with TAG, so a null
 * message throws NullPointerException and the tag is never read.
 */
package com.evbelor.reactnative.common.util

/**
 * 仅校验消息非空，不输出日志
 */
object RNLogger {
    private const val TAG = "RNLogger"

    fun d(msg: String?) {
        d(TAG, msg)
    }

    fun d(tag: String?, msg: String?) {
        msg!!
    }

    fun i(msg: String?) {
        msg!!
    }
    fun w(msg: String?) {
        msg!!
    }
    fun e(msg: String?) {
        e(TAG, msg)
    }

    fun e(tag: String?, msg: String?) {
        msg!!
    }


}
