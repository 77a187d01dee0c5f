/*
 * Mutable description of one notification and its message-box entry. It is filled through fluent
 * setters, each of which assigns one field and returns the same instance for chaining. Parsers in
 * the notification chain write to it; for example, the notification-bar parser sets the
 * show-notify and global-dialog flags. build returns this same object rather than a copy, so later
 * setter calls still change what earlier callers hold.
 */
package com.evbelor.im.business.notify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通知消息
 *
 */

public class NotifyMessage {
    private String extra_data;  //此消息附带的数据
    public int extra_data2;
    public String extra_json;

    private boolean is_save_to_msg_box = true; //是否保存到消息盒，true：保存，false: 不保存

    private String msg_box_code; //消息盒模块编号

    private String msg_box_icon; //消息盒显示图标

    private String msg_box_name; //消息盒显示模块的名称

    private String msg_box_jump_schema; //消息摘要信息跳转链接
    private String msg_summary;//消息摘要信息

    private long msg_time; //发送消息的时间

    private int msg_count;//显示消息条数

    private int is_top; //消息模块是否置顶

    /**
     * Defaults to 1, the same value as MsgType.TYPE_DOCTOR.
     */
    public int msg_type = 1;
    private String msg_box_event_info;
    public boolean isShowCharged;


    /**
     * Both flags stay false until a parser sets them.
     */
    private boolean show_global_message_dialog;
    private boolean is_show_notify_msg;

    /**
     * 推送面板(plane)
     */
    public int planes = 1;

    public NotifyMessage extra_data(String value) {
        this.extra_data = value;
        return this;
    }

    public NotifyMessage extra_data2(int extra_data2) {
        this.extra_data2 = extra_data2;
        return this;
    }

    public NotifyMessage extra_json(String value) {
        this.extra_json = value;
        return this;
    }

    public String getMsgBoxJumpSchema() {
        return msg_box_jump_schema;
    }

    public NotifyMessage isShowCharged(boolean isShowCharged) {
        this.isShowCharged = isShowCharged;
        return this;
    }

    public boolean isShowGlobalMessageDialog() {
        return show_global_message_dialog;
    }

    public NotifyMessage is_save_to_msg_box(boolean value) {
        this.is_save_to_msg_box = value;
        return this;
    }

    public NotifyMessage is_show_notify_msg(boolean value) {
        this.is_show_notify_msg = value;
        return this;
    }

    public NotifyMessage is_top(int value) {
        this.is_top = value;
        return this;
    }

    public NotifyMessage msg_box_code(String value) {
        this.msg_box_code = value;
        return this;
    }

    public NotifyMessage msg_box_event_info(String value) {
        this.msg_box_event_info = value;
        return this;
    }

    public NotifyMessage msg_box_icon(String value) {
        this.msg_box_icon = value;
        return this;
    }

    public NotifyMessage msg_box_jump_schema(String value) {
        this.msg_box_jump_schema = value;
        return this;
    }

    public NotifyMessage msg_box_name(String value) {
        this.msg_box_name = value;
        return this;
    }

    public NotifyMessage msg_count(int value) {
        this.msg_count = value;
        return this;
    }

    public NotifyMessage msg_summary(String value) {
        this.msg_summary = value;
        return this;
    }

    public NotifyMessage msg_time(long value) {
        this.msg_time = value;
        return this;
    }

    public NotifyMessage msg_type(int value) {
        this.msg_type = value;
        return this;
    }

    public NotifyMessage planes(int value) {
        this.planes = value;
        return this;
    }

    /**
     * Returns this object rather than a copy, and checks no fields.
     */
    public NotifyMessage build() {
        return this;
    }

    public NotifyMessage show_global_message_dialog(boolean value) {
        this.show_global_message_dialog = value;
        return this;
    }

    /**
     * Constants for msg_type; their values 1 and 2 are the same as NotifyMessageType.CONSULT and
     * CUSTOM_SERVICE.
     */
    public interface MsgType {
        int TYPE_DOCTOR = 1;
        int TYPE_CUSTOM = 2;

        /**
         * SOURCE retention means the compiler discards this annotation, so it is absent at
         * runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        @interface Type {
        }
    }
}
