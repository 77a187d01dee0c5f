/*
 * Reads the logged-in user's ID and token from the bridge supplied by ChatBridgeProvider. When no
 * bridge is set, it returns 0 and an empty string instead.
 */
package com.evbelor.im.core.conn;

import android.text.TextUtils;

import com.evbelor.im.core.config.ChatBridgeProvider;
import com.evbelor.im.core.config.IXmppUserBridge;

/**
 * 封装获取登录用户
 */
public class LoginUserWrapper {

    /**
     * 获取用户ID
     */
    public static long getUserId() {
        long userId = 0l;
        IXmppUserBridge xmppUserBridge = ChatBridgeProvider.getINSTANCE().getXmppUserBridge();
        if (xmppUserBridge != null) {
            userId = xmppUserBridge.getUserId();
        }
        return userId;
    }

    /**
     * 获取用户ID字符串
     */
    public static String getUserIdStr() {
        return String.valueOf(getUserId());
    }

    /** 获取用户Token */
    public static String getUserToken() {
        String userToken = "";
        IXmppUserBridge xmppUserBridge = ChatBridgeProvider.getINSTANCE().getXmppUserBridge();
        if (xmppUserBridge != null) {
            userToken = xmppUserBridge.getUserToken();
        }
        return userToken;
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isUserLogin() {
        long userId = getUserId();
        String ptToken = getUserToken();
        // The user counts as logged in only with a positive ID and a non-empty token. For example,
        // ID 42 with a null token is treated as logged out, because TextUtils.isEmpty treats null
        // as empty.
        return (userId > 0l && !TextUtils.isEmpty(ptToken));
    }

}
