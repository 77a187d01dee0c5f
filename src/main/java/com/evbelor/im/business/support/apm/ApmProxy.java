/*
 * Sends named performance events through the apm2 logger under one fixed tag: postApmLog builds a
 * request, stores the event and its data as one pair, and sends it asynchronously.
 */
package com.evbelor.im.business.support.apm;

import androidx.annotation.StringDef;

import com.evbelor.im.business.support.apm2.AmpLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * APM性能日志类
 */
public class ApmProxy {

    private static final String APM_LOG_TAG = "ConsultImSdkApm";

    /**
     * With SOURCE retention this annotation only guides lint, steering EventNAME parameters to the
     * six constants below.
     */
    @StringDef({EVENT_MSG_MODIFY, EVENT_MSG_RECV, EVENT_MSG_SEND_ACK_MSG_NAME, EVENT_MSG_SEND_FAILED_NAME, EVENT_DISCONNECT_SEND_NAME, EVENT_MSG_ENTRANCE_DOCTOR_ID_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventNAME {

    }

    public static final String EVENT_MSG_MODIFY = "msg_modify";  //消息被修改
    public static final String EVENT_MSG_RECV = "msg_receive";  //消息接收

    /**
     * 发送消息滞留时间（发后未收到确认回执的消息）
     */
    public static final String EVENT_MSG_SEND_ACK_MSG_NAME = "msg_send_ack";  //收到回执的消息

    public static final String EVENT_MSG_SEND_FAILED_NAME = "msg_send_failed"; // 发送失败消息

    public static final String EVENT_DISCONNECT_SEND_NAME = "disconnect_when_send"; // 掉线时发送消息

    public static final String EVENT_MSG_ENTRANCE_DOCTOR_ID_EMPTY = "shantaijk_app_im_receive_msg_entranceDoctorId_error"; // 消息接收->消息的入口id为空

    /**
     * 处理上报上来的APMLog信息
     *
     * @param event
     * @param logData
     */
    public static void postApmLog(@EventNAME String event, String logData) {
        // The event name becomes the key and logData the value; the entry is written later on an
        // io thread under the tag "send_apm_ConsultImSdkApm".
        AmpLogger.newApmLog(APM_LOG_TAG).log(event, logData).send();

    }
}
