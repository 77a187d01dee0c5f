/*
 * Lets JavaScript check the session, log out through SchemeRouter and read a tab height, answering
 * each request through a promise.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import org.json.JSONObject

import app.router.SchemeCallback
import app.router.SchemeRouter
import app.session.SessionManager

class RNLoginModule(private val context: ReactApplicationContext): ReactContextBaseJavaModule(context) {

    override fun getName() = "RNLoginModule"

    // token有效性
    @ReactMethod
    fun isLogin(promise: Promise){
        // Resolves the strings "true" or "false", not booleans.
        if (SessionManager.isSessionValid()) {
            promise.resolve("true")
        }else{
            promise.resolve("false")
        }
    }

    @ReactMethod
    fun logout(promise: Promise){
        SchemeRouter.dispatch(context, object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                // Resolves the same success message whatever code the logout callback reports.
                promise.resolve("退出登录成功")
            }

        }, "taiyi://user/logout")
    }

    @ReactMethod
    fun getTabHeight(promise: Promise){
            promise.resolve(50)
    }



}
