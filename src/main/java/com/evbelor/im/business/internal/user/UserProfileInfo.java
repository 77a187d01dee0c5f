package com.evbelor.im.business.internal.user;

/** The logged-in user's profile that LoginUserManager holds for the IM layer. */
public class UserProfileInfo {
}
