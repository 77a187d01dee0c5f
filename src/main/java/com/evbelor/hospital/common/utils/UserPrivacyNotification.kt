/*
 * Forwards each reported privacy state to the single most recently set listener, if there is one.
 */
package com.evbelor.hospital.common.utils

/**
 * 用户隐私状态变化通知
 */
object UserPrivacyNotification {
    private var userPrivacyStateListener: ((Boolean) -> Unit)? = null

    fun privacyStateChange(state: Boolean){
        userPrivacyStateListener?.invoke(state)
    }

    fun setPrivacyStateListener(listener: (Boolean) -> Unit){
        userPrivacyStateListener = listener
    }
}
