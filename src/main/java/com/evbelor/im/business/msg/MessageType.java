/*
 * Top-level message type codes: CHAT through EVENT are 1 to 4, and ROBOT stands apart at 10000.
 */
package com.evbelor.im.business.msg;

public class MessageType {
    public static final int ROBOT = 10000;
    public static final int CHAT = 1;
    public static final int CARD = 2;
    public static final int CONTROL = 3;
    public static final int EVENT = 4;

}
