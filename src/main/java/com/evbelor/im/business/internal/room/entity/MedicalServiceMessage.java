/*
 * Room entity for cached medical service messages in t_medical_service_msg, with explicit column
 * names on every field except the generated Integer id, plus TYPE_UNREAD and TYPE_READ values for
 * is_read grouped by the TypeRead annotation.
 */
package com.evbelor.im.business.internal.room.entity;

import androidx.annotation.IntDef;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 医疗服务消息缓存
 */
@SuppressWarnings("WeakerAccess")
@Entity(tableName = "t_medical_service_msg")
public class MedicalServiceMessage implements Serializable {

    /*** 消息主键id */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    @ColumnInfo(name = "msg_id")
    public long messageID = 0;
    @ColumnInfo(name = "title")
    public String title;
    @ColumnInfo(name = "summary")
    public String summary;
    @ColumnInfo(name = "content")
    public String content;
    /*** 消息扩展数据 */
    @ColumnInfo(name = "ext_data")
    public String extData;
    @ColumnInfo(name = "push_time")
    public long pushTime;
    /*** 是否已读[ 0: 未读  1:已读] */
    @ColumnInfo(name = "is_read")
    public int isRead;
    /*** 是否点击 */
    @ColumnInfo(name = "is_click")
    public int isClick;
    @ColumnInfo(name = "ext_001")
    public String ext_001;
    @ColumnInfo(name = "int_001")
    public int int_001;
    @ColumnInfo(name = "int_002")
    public int int_002;
    @ColumnInfo(name = "text_002")
    public String text_002;
    @ColumnInfo(name = "text_003")
    public String text_003;
    /**
     * Room maps by the ColumnInfo name, so the field and its column name must be kept as written
     * to match the stored schema.
     */
    @ColumnInfo(name = "int_0003")
    public int int_0003;


    /**
     * 消息已读状态类型
     */
    @IntDef({TYPE_UNREAD, TYPE_READ})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeRead {
    }

    /**
     * 未读
     */
    public final static int TYPE_UNREAD = 0;

    /**
     * Value of is_read once a message is read; TypeRead limits annotated ints to this and
     * TYPE_UNREAD, checked by lint only since the annotation is source-retained.
     */
    public final static int TYPE_READ = 1;
}
