/*
 * Integer action codes for messages. Code 2 is private and deprecated, which leaves only 1, 3 and
 * 4 visible outside.
 */
package com.evbelor.im.business.msg;

public class MessageActType {
    public static final int ACT_IM = 1;
    @Deprecated
    private static final int ACT_DD = 2;
    public static final int ACT_NOTIFY = 3;
    public static final int ACT_SERVICE = 4;
}
