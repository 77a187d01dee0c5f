/*
 * Gives the IM client the logged-in user's id, token and profile, read from LoginUserManager. The
 * profile is passed through unchanged and may be null.
 */
package com.evbelor.im.business.plugin.impl

import com.evbelor.im.business.UserInfoProvider
import com.evbelor.im.business.internal.user.UserProfileInfo

class UserInfoProviderImpl : UserInfoProvider {

    override fun userId(): Long {
        // 0 and "" while no user is logged in (callers check userId() > 0).
        return LoginUserManager.INSTANCE.getUserId()?.toLong() ?: 0L
    }

    override fun userToken(): String {
        return LoginUserManager.INSTANCE.getToken() ?: ""
    }

    override fun userProfile(): UserProfileInfo? {
        return LoginUserManager.INSTANCE.getUserProfileInfo()
    }
}
