package com.evbelor.initialize

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.common.utils.UserPrivacyNotification
import android.app.Application
import app.constants.Constants
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.init.RNCommonInitData
import com.igexin.sdk.PushManager
import analytics.SensorsLoginAction
import analytics.SensorsLogoutAction
import app.session.SessionManager
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * Starts what may run only after the user agreed to the privacy notice: at once when the consent
 * is stored (SP key_user_privacy), else when the consent dialog reports it
 * ([UserPrivacyNotification.privacyStateChange]).
 */
object PrivacyModuleInit {

    fun init(context: Context) {
        if (SPUtils.getInstance("key_user_privacy").getBoolean("key_user_privacy")) {
            start(context)
        } else {
            UserPrivacyNotification.setPrivacyStateListener { agreed ->
                if (agreed) start(context)
            }
        }
    }

    private fun start(context: Context) {
        PushManager.getInstance().initialize(context)
        // The tree names no analytics server: events are kept in the SDK's local queue.
        SensorsDataAPI.startWithConfigOptions(context, SAConfigOptions(""))
        SessionManager.addTokenListener(SensorsLoginAction)
        SessionManager.addUserIdListener(SensorsLogoutAction)
        ALHReactNativeInit.initialize(RNCommonInitData(context.applicationContext as Application, "", Constants.appId, Constants.isTest))
    }
}
