/*
 * Room entity for table imUser keyed by uId, caching nickname, icon URL and three spare text
 * columns.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 缓存IM获取到的用户基础数据，如头像，昵称
 */
@Entity(tableName = "imUser")
public class UserBasicInfo {

    /*** 用户id */
    @PrimaryKey
    public long uId;
    public String nickName;
    public String userIconUrl;
    /*** 扩展字段 */
    public String ext0;
    /*** 扩展字段 */
    public String ext1;
    /*** 扩展字段 */
    public String ext2;

    public UserBasicInfo() {
    }

    @Override
    public String toString() {
        // Prints uId under the label udi and leaves out the ext fields.
        return "udi=" + uId +
                ", nickName=" + nickName +
                ", userIconUrl=" + userIconUrl;
    }
}
