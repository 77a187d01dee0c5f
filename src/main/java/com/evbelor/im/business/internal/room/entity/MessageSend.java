/*
 * Room entity for table msgImList holding chat messages together with send status, text, media
 * URLs and sender details. Indexes on msgId, status and uuid serve lookups by those columns.
 * Fields are public for Room, while getters and setters give callers the same values. getPatientId
 * and setPatientId work on personId, and failMappingId lives only in memory.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 即将发送成功或发送错误的消息
 * ImMessageList
 */
@SuppressWarnings({"WeakerAccess"})
@Entity(tableName = "msgImList",
        indices = {@Index(name = "msgImList_idx1", value = {"msgId"}),
                @Index(name = "msgImList_idx2", value = {"status"}),
                @Index(name = "msgImList_idx3", value = {"uuid"})})
public class MessageSend implements Serializable {

    // Left at 0, _id is generated on insert; get_id returns it boxed as Long.
    @PrimaryKey(autoGenerate = true)
    public long _id;
    // msgId is indexed by msgImList_idx1 and is separate from the local _id.
    public long msgId;
    public long previousMsgId;
    public long fromId;
    public long toId;
    public long personId;
    /*** 消息类型 -- 内容的类型，会员和业务自己定义 */
    public int type = -1;
    /*** 消息类型 -- 内容的类型，会员和业务自己定义*/
    public int msgType = 0;
    /**
     * 用户类型
     * 0 = 未知, 1=患者, 2=医生, 3=游客
     */
    public int userType = 0;
    public String msgText;
    /*** 消息发出时间 */
    public long msgSendDate;
    /*** 机构统计 */
    public long realDoctorId = 0;
    /*** 0未发送 1发送中 2已发送 -1发送失败 */
    public int status = 0;
    // Indexed by msgImList_idx3, so lookups by uuid do not scan the table.
    public String uuid;
    public int hasNew = 0;
    /*** 0服务器 1医生 2患者*/
    public int fromType = 0;
    // ColumnInfo pins the column name to isAudioRead, so renaming this field keeps the same
    // column.
    @ColumnInfo(name = "isAudioRead")
    public int isAudioRead = 0;
    public String nickName;
    public String userIconUrl;
    public String msgAudioUrl;
    public String msgImgUrl;
    //图片放大比例
    public String imageScale;
    //视频状态
    public int videoStatus;
    public int audioLength;
    //平面图数据特征
    public String feature;
    //发送失败映射记录的id，不存入数据库
    @Ignore
    public long failMappingId;
    /*** 0正常 1删除 2黑名单*/
    public int planes = 0;
    public int delete = 0;

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    // chatId is declared after its accessors but is still a stored column, since Room maps every
    // public field not marked Ignore.
    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long chatId;

    // Boxes the primitive, so the result is never null; an unsaved row reads 0.
    public Long get_id() {
        return _id;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getPreviousMsgId() {
        return previousMsgId;
    }

    public long getFromId() {
        return fromId;
    }

    public long getToId() {
        return toId;
    }

    public int getType() {
        return type;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getUserType() {
        return userType;
    }

    public String getMsgText() {
        return msgText;
    }

    public long getMsgSendDate() {
        return msgSendDate;
    }

    public long getRealDoctorId() {
        return realDoctorId;
    }

    public int getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }


    public int getHasNew() {
        return hasNew;
    }

    public int getFromType() {
        return fromType;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setPreviousMsgId(long previousMsgId) {
        this.previousMsgId = previousMsgId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgSendDate(long msgSendDate) {
        this.msgSendDate = msgSendDate;
    }

    public void setRealDoctorId(long realDoctorId) {
        this.realDoctorId = realDoctorId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // Passing 0 lets Room generate a fresh id on the next insert.
    public void set_id(Long _id) {
        this._id = _id;
    }


    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }


    // Reads personId under the name patientId.
    public long getPatientId() {
        return personId;
    }

    public void setPatientId(long personId) {
        this.personId = personId;
    }

    public String getMsgImgUrl() {
        return msgImgUrl;
    }

    public String getImageScale() {
        return imageScale;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public String getMsgAudioUrl() {
        return msgAudioUrl;
    }

    public void setImageScale(String imageScale) {
        this.imageScale = imageScale;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setMsgAudioUrl(String msgAudioUrl) {
        this.msgAudioUrl = msgAudioUrl;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setMsgImgUrl(String msgImgUrl) {
        this.msgImgUrl = msgImgUrl;
    }
}
