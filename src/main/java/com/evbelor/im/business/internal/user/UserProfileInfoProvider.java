package com.evbelor.im.business.internal.user;

import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.UserInfoProvider;

/**
 * The logged-in user's profile as the sender of a message, read from ConsultImClient's
 * UserInfoProvider. UserProfileInfo carries no icon or names, so those are null.
 */
public class UserProfileInfoProvider {
    private static final UserProfileInfoProvider sInstance = new UserProfileInfoProvider();

    public static UserProfileInfoProvider get() {
        return sInstance;
    }

    public String getUserIconUrl() {
        return null;
    }

    public String getUserNickName() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    /** The user id as text, or null without a user info provider. */
    public String getUserId() {
        UserInfoProvider provider = ConsultImClient.get().getUserInfoProvider();
        return provider == null ? null : String.valueOf(provider.userId());
    }
}
