/*
 * The four presence states a user can have, in declaration order.
 */
package com.evbelor.im.business.msg;

public enum EnumUserStatus {
    ONLINE, BUSY, LEAVE, OFFLINE
}
