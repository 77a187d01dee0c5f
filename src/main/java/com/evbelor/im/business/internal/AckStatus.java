/*
 * Enumerates numbered acknowledgement statuses, each pairing a six-digit code with a description,
 * and joins a list of them into a comma-separated code string. getEnumCode finds a constant by
 * exact description text.
 */
package com.evbelor.im.business.internal;

import java.util.List;

public enum AckStatus {

    CODE_404001(404001, "用户状态包解析异常!"), CODE_404002(404002, "Message type==error RCV,asmack message error!"),
    CODE_404003(404003, "Message type==error RCV,asmack message error,not-authorized!"), CODE_404004(404004, "Message body is messageack, Property中的gmtCreate没拿到，使用data中的gmtCreate!"),
    CODE_404005(404005, "解析XmppMessage时出错!"), CODE_404006(404006, "XmppMessage, Property中的messageId没拿到，使用data中的id!"),
    CODE_404007(404007, "XmppMessage, Property中的gmtCreate没拿到，使用data中的gmtCreate!"), CODE_404008(404008, "XmppMessage, Property中的msgType没拿到，使用data中的type!"),
    CODE_404009(404009, "XmppMessage, feature字段解析异常!"), CODE_404010(404010, "XmppMessage, 消息入库失败!"),
    CODE_404011(404011, "XmppMessage, 接收到一条新的消息异常!"), CODE_404012(404012, "did parse error,set bindDoctorId instead!"),

    CODE_404601(404601, "群聊消息,feature字段为空!"), CODE_404602(404602, "群聊消息,feature字段解析异常!"), CODE_404603(404603, "群聊消息,接收到一条新的消息异常!"),

    CODE_404901(404901, "通知类型消息!"), CODE_404902(404902, "默认类型消息!");

    /**
     * Holds the numeric code, such as 404001. It is distinct from the inherited ordinal() method,
     * which gives the declaration position.
     */
    public long ordinal;
    public String desc;

    private AckStatus(int ordinal, String desc) {
        this.ordinal = ordinal;
        this.desc = desc;
    }

    /**
     * Searches values() in order and returns null when no description matches; a null desc throws
     * NullPointerException.
     */
    public static AckStatus getEnumCode(String desc) {
        for (AckStatus ack : AckStatus.values()) {
            if (desc.equals(ack.desc)) {
                return ack;
            }
        }
        return null;
    }


    public static String ackStatus2String(List<AckStatus> ackStatusList) {
        String codes = "";
        // A null or empty list gives the empty string.
        int length = ackStatusList == null ? 0 : ackStatusList.size();
        if (length < 1) {
            return codes;
        }
        for (int i = 0; i < length; i++) {
            AckStatus ackStatus = ackStatusList.get(i);
            // Null entries are skipped. The comma depends on codes.length() rather than i, so
            // there is never a leading comma: [null, CODE_404001, CODE_404005] gives
            // "404001,404005".
            if (ackStatus != null) {
                long cd = ackStatus.ordinal;
                if (codes.length() > 0) {
                    codes += "," + cd;
                } else {
                    codes += cd;
                }
            }
        }
        return codes;
    }
}
