/*
 * Constants shared by the message classes; VERSION is the default "ver" value that
 * AckMessage.build() writes.
 */
package com.evbelor.im.business.msg;

public class ImConst {
    public static final String VERSION = "0.1";

    public static final long MIN_DOCTOR_ID_10000 = 10000;//医道的id起始

    public static final long MIN_DOCTOR_ID_10600 = 10600;//AB平面中 医生id的起始

    public static final long MAX_DOCTOR_ID_10909 = 10909;//AB平面中 医生id的末尾
}
