/*
 * Logging facade with d, w, e and i entry points; the one-argument d and e forward using the
 * NETLogger tag. Every body only evaluates msg!!, so a null message throws NullPointerException
 * and nothing else happens.
 */
package com.evbelor.reactnative.common.network.utils

import android.annotation.SuppressLint

@SuppressLint("LogConditional")
object NETLogger {
    private val TAG = "NETLogger"

    @SuppressLint("LogConditional")
    fun d(msg: String?) {
        d(TAG, msg)
    }

    fun d(
        tag: String?,
        msg: String?,
    ) {
        msg!!
    }

    @SuppressLint("LogConditional")
    fun w(msg: String?) {
        msg!!
    }

    @SuppressLint("LogConditional")
    fun e(msg: String?) {
        e(TAG, msg)
    }

    @SuppressLint("LogConditional")
    fun e(
        tag: String?,
        msg: String?,
    ) {
        msg!!
    }

    @SuppressLint("LogConditional")
    fun i(msg: String?) {
        msg!!
    }
}
