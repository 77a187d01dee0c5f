/*
 * Supplies the current user's token, numeric id and profile; MessageParser reads userId from it
 * for its acks.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.internal.user.UserProfileInfo;

public interface UserInfoProvider {

    String userToken();

    long userId();

    UserProfileInfo userProfile();
}
