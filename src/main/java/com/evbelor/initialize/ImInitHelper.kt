package com.evbelor.initialize

import android.app.Application
import android.content.pm.PackageManager
import app.auth.TokenHolder
import app.constants.Constants
import app.log.AppLogger
import app.mivevo.ImSchemeRouter
import app.mivevo.MiveVoState
import app.session.SessionManager
import com.evbelor.im.business.ConsultImClient
import com.evbelor.im.business.init.ImMessageInit
import com.evbelor.im.business.plugin.ConsultImManager
import com.evbelor.im.business.plugin.impl.LoginUserManager
import com.evbelor.im.core.ImService
import com.evbelor.im.core.conn.ApplicationWrapper
import com.evbelor.im.core.conn.LogWrapper
import com.evbelor.im.core.xmpp.ImCore
import com.evbelor.medical.user.IMCoreLog
import com.evbelor.reactnative.common.router.RNRouterManager

/**
 * The IM client's start-up, called by MainApplication after BasicModuleInit: it sets up the IM
 * layer and connects it as the user logs in, and stops it as the user logs out.
 */
object ImInitHelper {

    @JvmStatic
    fun init(app: Application) {
        ApplicationWrapper.initAppContext(app)
        LogWrapper.setLog(IMCoreLog())

        // The IM server host (also the XMPP domain) is the manifest setting IM_HOST.
        ImMessageInit.setXmppServerUrl(
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("IM_HOST")
        )
        ImMessageInit.appId = Constants.appId

        ConsultImManager.init(app)

        MiveVoState.context = app
        MiveVoState.RECEIVE_NATIVE_MESSAGE_BROADCAST_NAME = app.packageName + ".im.RECEIVE_MESSAGE"
        MiveVoState.RECEIVE_NATIVE_ACK_BROADCAST_NAME = app.packageName + ".im.RECEIVE_ACK"
        MiveVoState.RECEIVE_NATIVE_XMPP_CONNECTION_STATUS_CHANGE = app.packageName + ".im.XMPP_STATUS"
        MiveVoState.chatClient = ConsultImClient.get().newConsultChatClient().setMessageListener(MiveVoState.listener)
        // the IM message list opens in its own RN screen
        RNRouterManager.register(ImSchemeRouter.router)

        // Logged in (now or later): the IM user is the operator, its password the user token.
        SessionManager.addTokenListener { operatorNo ->
            LoginUserManager.INSTANCE.setUserId(operatorNo.toLong())
            LoginUserManager.INSTANCE.setToken(TokenHolder.token?.token)
            // The service may already run (bound by the chat client): then it is asked to connect.
            if (ImCore.get().startImService() == -1) ImService.imConnect(app)
        }
        // Logged out.
        SessionManager.addUserIdListener {
            ImCore.get().stopImService()
            LoginUserManager.INSTANCE.setUserId(null)
            LoginUserManager.INSTANCE.setToken(null)
        }
    }

    /** Log sink of the IM core (called from app.dispatch.SdkBridge). */
    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        AppLogger.log(AppLogger.LogCategory.FILE, tag, msg, null)
    }
}
