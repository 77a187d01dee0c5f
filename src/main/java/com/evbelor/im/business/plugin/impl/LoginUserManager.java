/*
 * Holds the logged-in user's token, user id and profile in one shared instance, INSTANCE. Other
 * code stores values through the setters and reads them back through the getters. Each field stays
 * null until it is set, and there are no checks or synchronization.
 */
package com.evbelor.im.business.plugin.impl;

import com.evbelor.im.business.internal.user.UserProfileInfo;

/**
 * 提供登录用户的token、userId的获取
 */
public class LoginUserManager {

    private String token;

    private Long userId;

    private UserProfileInfo userProfileInfo;

    public static final LoginUserManager INSTANCE = new LoginUserManager();

    public String getToken() {
        return token;
    }

    public Long getUserId() {
        return userId;
    }

    public UserProfileInfo getUserProfileInfo() {
        return userProfileInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }
}
