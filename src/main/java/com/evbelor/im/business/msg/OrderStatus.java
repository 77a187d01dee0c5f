/*
 * Constant-only class with two consecutive codes, 1 for start and 2 for finish, leaving 0
 * unassigned.
 */
package com.evbelor.im.business.msg;

public class OrderStatus {
    /**
     * 开始时间约定
     */
    public static final int START_ORDER = 1;
    /**
     * 结束时间约定
     */
    public static final int FINISH_ORDER = 2;
}
