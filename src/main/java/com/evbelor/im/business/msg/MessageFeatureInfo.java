/*
 * Typed view of a message's feature JSON. Gson maps each short key named in SerializedName onto a
 * readable field. Identity rests on uuid alone, so two instances with the same uuid are equal
 * whatever their other fields hold.
 */
package com.evbelor.im.business.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageFeatureInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes,
     * unlike a computed one.
     */
    private static final long serialVersionUID = 9006600365360110373L;
    /**
     * 图片类型消息的缩放比例
     */
    @SerializedName("scale")
    public String imgScale;
    /**
     * 音频类型消息音频时长
     */
    @SerializedName("du")
    public int audioLength;
    /**
     * 消息发送方用户名称
     */
    @SerializedName("f1")
    public String nickName;
    /**
     * 消息发送方用户头像
     */
    @SerializedName("f3")
    public String userIconUrl;
    /**
     * 群组消息发送方群负责人昵称
     */
    @SerializedName("f2")
    public String groupLeaderNickName;
    /**
     * 消息去重
     */
    @SerializedName("uuid")
    public String uuid;

    /**
     * 消息类型
     */
    @SerializedName("c5")
    public int messageCategory;

    /**
     * 医生类型
     */
    @SerializedName("dir")
    public int docterType;

    /**
     * feature里带着的具体医生ID
     */
    @SerializedName("did")
    public long did;

    /**
     * Only uuid is compared. Two instances whose uuid is null are equal, so in a HashSet all
     * instances without a uuid collapse into a single entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MessageFeatureInfo feature = (MessageFeatureInfo) obj;

        return uuid != null ? uuid.equals(feature.uuid) : feature.uuid == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null uuid hashes to 0, and equal uuids give equal hashes.
        return uuid != null ? uuid.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MessageFeatureInfo{" +
                "imgScale='" + imgScale + '\'' +
                ", audioLength=" + audioLength +
                ", nickName='" + nickName + '\'' +
                ", userIconUrl='" + userIconUrl + '\'' +
                ", groupLeaderNickName='" + groupLeaderNickName + '\'' +
                ", uuid='" + uuid + '\'' +
                ", docterType=" + docterType +
                ", did=" + did +
                '}';
    }
}
