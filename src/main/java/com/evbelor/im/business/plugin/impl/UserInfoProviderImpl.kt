package com.evbelor.im.business.plugin.impl

import com.evbelor.im.business.UserInfoProvider
import com.evbelor.im.business.internal.user.UserProfileInfo

/**
 * Reads LoginUserManager on every call; nothing is cached here.
 */
class UserInfoProviderImpl : UserInfoProvider {

    override fun userId(): Long {
        return LoginUserManager.INSTANCE.getUserId().toLong()
    }

    override fun userToken(): String {
        return LoginUserManager.INSTANCE.getToken()
    }

    override fun userProfile(): UserProfileInfo? {
        return LoginUserManager.INSTANCE.getUserProfileInfo()
    }
}
