/*
 * Represents one chat message as a mutable record of public fields that is used both with Java
 * serialization and with Gson JSON conversion. Instances start from one of three constructors that
 * set different defaults and can be duplicated field by field with copy(). Equality and hashing
 * use msgId alone, so lists and hash sets treat two records with the same msgId as one message.
 * The getters and setters only read and write the public fields, so both ways of access see the
 * same state.
 */
package com.evbelor.im.business.msg;

import com.google.gson.Gson;
import com.evbelor.im.business.internal.entity.VideoContent;

import java.io.Serializable;

public class ImMessage extends Message implements Serializable {
    /**
     * Fixed so that Java-serialized ImMessage data stays readable after compatible class changes;
     * changing it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8878871220758287846L;

    /**
     * Values for the type field; the four-argument constructor uses MSG_TYPE_FROM_USER.
     */
    public final static int MSG_TYPE_FROM_DOCTOR = 1;//消息来源：医生
    public final static int MSG_TYPE_FROM_USER = 2;//消息来源：用户

    /**
     * Values for userType; the msgId-only and four-argument constructors both set USER_TYPE_FROM.
     */
    public final static int USER_TYPE_FROM = 0;//用户类型：接收
    public final static int USER_TYPE_SEND = 1;//用户类型：发送
    public final static int USER_TYPE_HEADER_TIME = 2;//用户类型：时间
    /**
     * Values for status; the no-argument and msgId-only constructors start at STATUS_DEFAULT, and
     * the four-argument one starts at STATUS_RECEIVE.
     */
    public final static int STATUS_DEFAULT = 0;//状态  默认值
    public final static int STATUS_SUCESS = 1;//状态 成功
    public final static int STATUS_FAIL = -1;//状态 失败
    public final static int STATUS_SENDING = 2;//定义消息的正在发送的状态
    public final static int STATUS_RECEIVE = 3;//消息接收的状态
    public final static int PLANES_AB = 1;//AB平面 发出去的消息被打上了1的标识。这里区分新老平面。
    public final static int PLANES_VIP = 2;//VIP平面
    public final static int PLANES_BOTH = 3;//AB、VIP平面.
    public int audioLength;
    public long chatId;
    public long fromId;
    public int fromType;
    public int hasNew;
    public long toId;
    public String bizCode;
    public int doctorBizType;
    public boolean isReSend = false;//为true 说明该信息上次发送失败过
    public long _id;
    public String extJson;
    public int resendFlag;
    public long previousMsgId;
    public int originPlanes;
    public int planes;
    public int messageCategory;
    public String robotMsgContent; // 机器人回复消息体的json串
    /**
     * Java serialization of a message holding a non-null value here throws
     * NotSerializableException unless VideoContent is Serializable; copy() leaves this null.
     */
    public VideoContent videoContent;
    public boolean isResendMsg;
    public long msgId;
    public int type;
    public String uuid;
    public int msgType;
    public int userType;
    public String msgText;//文本消息
    public String msgImgUrl;//图像消息的URL
    public String msgAudioUrl;//音频消息的URL
    public String userIconUrl;
    public String nickName;
    public int sendTryCnt;//发送失败 尝试的次数
    public String resource;//资源
    public long realDoctorId;//真实接收者ID
    public long msgSendDate;//发送时间
    public String imageScale; // 图片的缩放比例
    public int status;//状态，是ACK的时候是不是已经发送到达 来源
    public long personId;
    public long messageFakeTo;//没有chatId时的接收者ID
    public int fileUploadProgress;//文件上传进度
    public boolean isPlaying;
    /**
     * Private, unlike most fields, so it is reached through isLeaveMessage() and
     * setLeaveMessage(); Gson still reads and writes it by reflection.
     */
    private boolean isLeaveMessage;
    public String feature; // 附加信息
    /**
     * 控制停止object 发送。 底层类 be using
     */
    private volatile boolean mStopFileSending;
    public int delete = 0;

    public int isAudioRead;
    public int actionType;
    public String name;

    /**
     * Builds a received message with only msgId set. msgType becomes 7 and userType
     * USER_TYPE_FROM, overriding the values assigned a few lines earlier, and all ids, text and
     * URLs stay 0 or null.
     */
    public ImMessage(long mMsgId) {
        resource = null;
        realDoctorId = 0;
        type = -1;
        msgType = 0;
        userType = 0;
        sendTryCnt = 0;
        status = 0;
        hasNew = 0;
        isLeaveMessage = false;
        delete = 0;
        this.msgId = mMsgId;
        this.userType = USER_TYPE_FROM;
        this.msgType = 7;
    }

    /**
     * These are also the values Gson keeps for keys that are missing from JSON, because Gson calls
     * this no-argument constructor; in particular type starts at -1 rather than 0.
     */
    public ImMessage() {
        type = -1;
        msgType = 0;
        userType = 0;
        sendTryCnt = 0;
        status = 0;
        hasNew = 0;
        isLeaveMessage = false;
        delete = 0;
    }

    // the first argument is not used
    public ImMessage(long id, long msgId, String text, long sendtime) {
        // Fills a received user text message with fixed chatId, fromId and toId values; _id,
        // personId, planes and the remaining fields stay at their zero or null defaults.
        this.msgId = msgId;
        this.msgText = text;
        this.msgSendDate = sendtime;
        this.uuid = null;
        this.chatId = 118070702;
        this.type = MSG_TYPE_FROM_USER;
        this.msgType = 1;
        this.userType = USER_TYPE_FROM;
        this.msgImgUrl = null;
        this.msgAudioUrl = null;
        this.nickName = null;
        this.sendTryCnt = 0;
        this.resource = null;
        this.realDoctorId = 0;
        this.bizCode = null;
        this.fromId = 118070702;
        this.toId = 2445790103L;
        this.imageScale = null;
        this.audioLength = 0;
        this.status = STATUS_RECEIVE;
        this.hasNew = 0;
        this.isPlaying = false;
        this.fromType = 1;
    }

    @Override
    public String type() {
        return "IM";
    }

    /**
     * Makes a shallow copy in which strings and other references are shared, not cloned.
     * doctorBizType, originPlanes, planes, videoContent, fileUploadProgress, delete and name are
     * not copied and keep the values ImMessage() gives them (0 or null). A null argument throws
     * NullPointerException at the first field read.
     */
    public static ImMessage copy(ImMessage msgNew) {
        ImMessage item1 = new ImMessage();
        item1._id = msgNew._id;
        item1.actionType = msgNew.actionType;
        item1.audioLength = msgNew.audioLength;
        item1.bizCode = msgNew.bizCode;
        item1.chatId = msgNew.chatId;
        item1.extJson = msgNew.extJson;
        item1.feature = msgNew.feature;
        item1.fromId = msgNew.fromId;
        item1.fromType = msgNew.fromType;
        item1.hasNew = msgNew.hasNew;
        item1.imageScale = msgNew.imageScale;
        item1.isAudioRead = msgNew.isAudioRead;
        item1.setLeaveMessage(msgNew.isLeaveMessage());
        item1.isPlaying = msgNew.isPlaying;
        item1.isReSend = msgNew.isReSend;
        item1.isResendMsg = msgNew.isResendMsg;
        item1.messageCategory = msgNew.messageCategory;
        item1.msgAudioUrl = msgNew.msgAudioUrl;
        item1.msgId = msgNew.msgId;
        item1.msgImgUrl = msgNew.msgImgUrl;
        item1.msgSendDate = msgNew.msgSendDate;
        item1.msgText = msgNew.msgText;
        item1.msgType = msgNew.msgType;
        item1.nickName = msgNew.nickName;
        item1.previousMsgId = msgNew.previousMsgId;
        item1.realDoctorId = msgNew.realDoctorId;
        item1.resendFlag = msgNew.resendFlag;
        item1.resource = msgNew.resource;
        item1.robotMsgContent = msgNew.robotMsgContent;
        item1.sendTryCnt = msgNew.sendTryCnt;
        item1.status = msgNew.status;
        item1.toId = msgNew.toId;
        item1.personId = msgNew.personId;
        item1.messageFakeTo = msgNew.messageFakeTo;
        item1.type = msgNew.type;
        item1.userIconUrl = msgNew.userIconUrl;
        item1.userType = msgNew.userType;
        item1.uuid = msgNew.uuid;
        // The copy receives the flag's value at this moment; setting it later on either object
        // does not affect the other.
        item1.stopFileSending(msgNew.isStopFileSending());
        return item1;
    }

    public static ImMessage fromJson(String json) {
        ImMessage msgNew = null;
        try {
            // Gson fills fields by reflection, including private ones, and skips static constants;
            // keys absent from the JSON keep the defaults of ImMessage(), so {"msgId":5} yields
            // msgId 5 and type -1.
            msgNew = new Gson().fromJson(json, ImMessage.class);
        } catch (Exception e) {
            // Malformed JSON gives null instead of an exception, so the result needs a null check.
            return null;
        }
        return msgNew;
    }

    public static String toJson(ImMessage msgNew) {
        // Writes every non-static field, including the private isLeaveMessage and mStopFileSending
        // flags; Gson leaves out fields whose value is null by default.
        return new Gson().toJson(msgNew);
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getHasNew() {
        return hasNew;
    }

    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    public String getImageScale() {
        return imageScale;
    }

    public void setImageScale(String imgscale) {
        this.imageScale = imgscale;
    }

    public boolean isLeaveMessage() {
        return isLeaveMessage;
    }

    public void setLeaveMessage(boolean leaveMessage) {
        isLeaveMessage = leaveMessage;
    }

    public String getMsgAudioUrl() {
        return msgAudioUrl;
    }

    public void setMsgAudioUrl(String msgAudioUrl) {
        this.msgAudioUrl = msgAudioUrl;
    }

    public boolean isImage() {
        // msgType 2 or 90004 gives true; the text type 1 set by the four-argument constructor
        // gives false.
        return 2 == this.msgType
                || 90004 == this.msgType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getMsgImgUrl() {
        return msgImgUrl;
    }

    public void setMsgImgUrl(String msgImgUrl) {
        this.msgImgUrl = msgImgUrl;
    }

    public long getMsgSendDate() {
        return msgSendDate;
    }

    public void setMsgSendDate(long msgSendDate) {
        this.msgSendDate = msgSendDate;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The patient id is kept in personId; there is no separate patient field.
     */
    public long getPatientId() {
        return personId;
    }

    public void setPatientId(long patientId) {
        this.personId = patientId;
    }

    public boolean isReSend() {
        return isReSend;
    }

    public void setReSend(boolean reSend) {
        isReSend = reSend;
    }

    public long getRealDoctorId() {
        return realDoctorId;
    }

    public void setRealDoctorId(long realDoctorId) {
        this.realDoctorId = realDoctorId;
    }

    public int getResendFlag() {
        return resendFlag;
    }

    public void setResendFlag(int resendFlag) {
        this.resendFlag = resendFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Boxes the primitive _id, so the result is never null.
     */
    public Long get_id() {
        return this._id;
    }

    /**
     * Unboxes into the primitive field, so passing null throws NullPointerException.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public boolean isStopFileSending() {
        return mStopFileSending;
    }

    /**
     * The field is volatile, so a stop request set on one thread is seen by another thread that
     * polls isStopFileSending, without extra locking.
     */
    public void stopFileSending(boolean withdrawSending) {
        this.mStopFileSending = withdrawSending;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is msgId alone: two records with the same msgId are equal whatever their text,
        // status or _id, and all messages still at the default msgId 0 equal one another.
        if (this == obj) return true;
        if (!(obj instanceof ImMessage)) return false;
        ImMessage imMessage = (ImMessage) obj;
        return this.msgId == imMessage.msgId;
    }

    @Override
    public int hashCode() {
        // Same formula as Long.hashCode and consistent with equals; msgId 0x1_0000_0002 gives 1 ^
        // 2 = 3.
        return (int) (msgId ^ (msgId >>> 32));
    }

    @Override
    public String toString() {
        // Leaves out several fields, among them _id, extJson, previousMsgId, planes, videoContent
        // and delete.
        return "ImMessage{" +
                "msgId=" + msgId +
                ", uuid='" + uuid + '\'' +
                ", chatId=" + chatId +
                ", type=" + type +
                ", msgType=" + msgType +
                ", userType=" + userType +
                ", msgText='" + msgText + '\'' +
                ", msgImgUrl='" + msgImgUrl + '\'' +
                ", msgAudioUrl='" + msgAudioUrl + '\'' +
                ", userIconUrl='" + userIconUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", sendTryCnt=" + sendTryCnt +
                ", resource='" + resource + '\'' +
                ", resendFlag=" + resendFlag +
                ", realDoctorId=" + realDoctorId +
                ", bizCode='" + bizCode + '\'' +
                ", fromId=" + fromId +
                ", toId=" + toId +
                ", imageScale='" + imageScale + '\'' +
                ", audioLength=" + audioLength +
                ", msgSendDate=" + msgSendDate +
                ", status=" + status +
                ", hasNew=" + hasNew +
                ", personId=" + personId +
                ", fromType=" + fromType +
                ", isPlaying=" + isPlaying +
                ", messageCategory=" + messageCategory +
                ", robotMsgContent='" + robotMsgContent + '\'' +
                ", isLeaveMessage=" + isLeaveMessage +
                ", feature='" + feature + '\'' +
                '}';
    }
}
