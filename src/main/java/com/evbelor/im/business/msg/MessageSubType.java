/*
 * Integer subtype codes for message content, grouped into basic media, robot versions, V4 WormHole
 * robot messages and Control cards, tips and session events. Every value listed across the outer
 * class and its nested classes is distinct, so one comparison against a subtype can cover all
 * groups. A new code must be checked against every group, not just its own.
 */
package com.evbelor.im.business.msg;

public class MessageSubType {
    /**
     * Basic media codes run consecutively from 1 to 4.
     */
    public static final int TEXT = 1;
    /**
     * 图片
     */
    public static final int IMAGE = 2;
    /**
     * 音频
     */
    public static final int AUDIO = 3;
    /**
     * 视频
     */
    public static final int VIDEO = 4;
    /**
     * ROBOT_LOADING also sits in the low range. Below it, ROBOT_MSG has the same number as
     * MessageType.ROBOT, so an int comparison cannot tell which constant was meant. ROBOT_USER_MSG
     * is ROBOT_MSG plus one. The three OUT_ media codes are consecutive, from 90003 to 90005.
     */
    public static final int ROBOT_LOADING = 7;
    /**
     * 机器人消息
     */
    public static final int ROBOT_MSG = 10000;
    /**
     * 用户自己发送的机器人消息
     */
    public static final int ROBOT_USER_MSG = 10001;

    /**
     * 不发送至服务器的自定义类型的文本消息
     */
    public static final int OUT_TEXT = 90003;

    /**
     * 不发送至服务器的自定义类型的图片消息
     */
    public static final int OUT_IMAGE = 90004;
    /**
     * 不发送至服务器的自定义类型的音频消息
     */
    public static final int OUT_AUDIO = 90005;

    /**
     * An inner class, but its fields can be read as MessageSubType.Robot.X without an instance
     * because they are compile-time constants. In each receive/send pair the send code is the
     * receive code plus one: 71000 to 71001 and 72002 to 72003.
     */
    public class Robot {
        /**
         * 机器人消息V2接收类型
         */
        public static final int ROBOT_RECV_MSG_V2 = 71000;
        /**
         * 机器人消息V2发送类型
         */
        public static final int ROBOT_SEND_MSG_V2 = 71001;
        /**
         * 机器人消息V3接收类型
         */
        public static final int ROBOT_RECV_MSG_V3 = 72002;
        /**
         * 机器人消息V3发送类型
         */
        public static final int ROBOT_SEND_MSG_V3 = 72003;
        /**
         * Unlike the other Robot codes, this one belongs to no receive/send pair and lies outside
         * the 7xxxx block.
         */
        public static final int ROBOT_DOCTOR_V3 = 19000;
    }

    /**
     * Follows the same pattern, with send equal to receive plus one (73000 and 73001), in the
     * block just after V3's 72xxx codes.
     */
    public class WormHole {
        /**
         * V4机器人消息，接收类型
         */
        public static final int WORM_HOLE_RECV_MSG = 73000;

        /**
         * V4机器人消息，发送类型
         */
        public static final int WORM_HOLE_SEND_MSG = 73001;
    }

    /**
     * Control codes mostly fill 10000 to 10067. Others sit at 1000 to 3003, 11001 to 11002, 18002,
     * 20000, 65000 to 65021, 80001 to 80003 and 90001 to 90010, so a new code needs checking
     * against all of these.
     */
    public class Control {
        public static final int COMMON_IM_CARD = 65000;
        /**
         * P端医生图文消息
         */
        public static final int IMG_TEXT = 11001;
        /**
         * 无title的图文消息
         */
        public static final int TEXT_NO_TITLE = 11002;


        public static final int CLOSE_TREATMENT = 10002;

        public static final int ENTRANCE_DOCTOR_CHAT = 10005;

        /**
         * 购药卡片
         */
        public static final int MEDICINE_RECOMMEND = 80003;

        /**
         * 检查卡片
         */
        public static final int CARD_VISITING_DETECTION = 10060;

        /**
         * 连接音视频卡片
         */
        public static final int CONNECT_VIDEO_AUDIO = 90010;

        /**
         * 发送输出卡片到外部端
         */
        public static final int OUT_COMMON_CARD = 90008;

        /**
         * Video-call cards take 10056 to 10066, apart from 10060 (detection) and the unused 10065,
         * plus CARD_VIDEO_LENGTH at 10047.
         */
        public static final int CARD_VIDEO_DESCRIPTION = 10062;

        public static final int CARD_VIDEO_HANGUP_NORMAL = 10063;

        /**
         * 视频通话未接卡片
         */
        public static final int CARD_VIDEO_NO_ANSWER = 10066;

        /**
         * 视频通话拒绝卡片
         */
        public static final int CARD_VIDEO_REJECT = 10064;

        /**
         * 视频通话秘书付款成功卡片
         */
        public static final int CARD_VIDEO_BUY_SUCCESS = 10059;

        /**
         * 视频通话异常断开卡片
         */
        public static final int CARD_VIDEO_HANGUP_UNEXPECTED = 10061;

        /**
         * 视频医生下线
         */
        public static final int CARD_VIDEO_DOCTOR_OFFLINE = 10058;

        /**
         * 服务人员视频通话小助手卡片
         */
        public static final int CARD_VIDEO_SERVICE_SERVER = 10057;

        /**
         * 视频通话医生端卡片
         */
        public static final int CARD_VIDEO_SERVICE_DOCTOR = 10056;

        public static final int CARD_VIDEO_LENGTH = 10047;

        /**
         * 用户发送的处方卡片
         */
        public static final int CARD_USER_SEND_PRESCRIPTION = 10067;

        public static final int PUSH_FAMOUS_DOCTOR_CARD = 10032;

        /**
         * 推送健康方案卡片
         */
        public static final int CARD_HEALTH_PLAN = 10033;

        /**
         * 正在转诊
         */
        public static final int TRANSFERING = 10031;


        public static final int WAITTING_FOR_USER_CONFIRM_TIMEOUT = 10024;


        /**
         * 用户的续约处理结果
         */
        public static final int USER_RENEWAL_AGREE = 10008;

        /**
         * 用户拒绝医生结束咨询
         */
        public static final int REJECT_CLOSE_TREATMENT = 10007;

        /**
         * 申请加入咨询卡片
         */
        public static final int JOIN_CONSULTING = 10015;

        /**
         * 咨询时间即将到期小助手消息
         */
        public static final int CONSULT_TIME_OVER = 10013;

        /**
         * 赔付积分信息
         */
        public static final int USER_PLACATE_CREDITS_INFO = 10021;

        /**
         * 用户的评价结果
         */
        public static final int USER_EVALUATE_RESULT = 10054;

        /**
         * 个人中心，用户的咨询详情
         */
        public static final int USER_CONSULT_INFO = 10051;

        /**
         * Numbered one above USER_CONSULT_INFO.
         */
        public static final int OUT_USER_CONSULT_INFO = 10052;


        public static final int DONOT_TRUST_ME = 10011;

        /**
         *  老版处方卡
         */
        public static final int CARD_PRESCRIPTION = 20000;
        /**
         * 老版 评估卡
         */
        public static final int CARD_EVALUATION = 65005;

        /**
         * 医生端普通消息小助手
         */
        public static final int DOCTOR_COMMON_IM_TIP = 3003;

        /**
         * 工作台普通消息小助手
         */
        public static final int WORKBENCH_COMMON_IM_TIP = 3001;

        /**
         * P端普通消息小助手
         */
        public static final int COMMON_IM_TIP = 1000;

        /**
         * C端普通消息小助手
         */
        public static final int USER_COMMON_IM_TIP = 1001;

        /**
         * 90001 and 90002 start a run in which 90003 to 90008 and 90010 are taken across the outer
         * class and Control, leaving 90009 unassigned.
         */
        public static final int TEXT_DOCTOR_BEGIN_CONSULT = 90001;

        public static final int COMMON_IM_TIP_CONSULT_BIZ_PASS = 90002;

        /**
         * 用户维基问诊消息卡片
         */
        public static final int TEXT_WIKI = 10045;

        public static final int OUT_DOCTOR_TIP = 18002;
        /**
         * 科普提示消息
         */
        public static final int ROBOT_KEYWORD_HIGHLIGHT_TIP = 80002;

        /**
         * B端发送科普消息卡片
         */
        public static final int ROBOT_KEYWORD_HIGHLIGHT = 80001;

        //发送隐藏的卡片消息
        public static final int OUT_HIDDEN_CONTROL_MSG = 90006;
        //发送显示的卡片消息
        public static final int OUT_SHOW_CONTROL_MSG = 90007;

        //小程序卡片
        public static final int CARD_MINI_PROGRAM = 65021;


        /**
         * 不做定义
         */
        public static final int SPECIAL = 99000;
    }
}
