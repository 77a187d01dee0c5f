package com.evbelor.im.business.internal.notify.summary.robot.entity;

/**
 * Description 图片消息体
 *
 */
public class PicBody extends ContentBody<PicBody> {

}
