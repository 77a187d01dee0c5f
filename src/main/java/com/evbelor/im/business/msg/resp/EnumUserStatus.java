/*
 * The four presence states a user can have, used as values in MServerResponse.UserStatusMap.
 */
package com.evbelor.im.business.msg.resp;

/**
 * 用户连接状态
 *
 */

public enum EnumUserStatus {
    ONLINE, BUSY, LEAVE, OFFLINE;
}
