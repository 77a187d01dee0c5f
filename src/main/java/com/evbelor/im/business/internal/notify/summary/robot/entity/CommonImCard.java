/*
 * Plain data holder for an IM card, with public fields for actions, text, images, prices and other
 * display data; nothing here parses or checks them.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

public class CommonImCard {
    public String action;
    public String actionH5;
    public String actionDoctor;
    public String title;
    public String content;
    public String name;
    public String extraParam;

    public boolean autoJump;
    public String[] imgs;
    public String imgsShape;

    /**
     * 标示多图是否已经合并为一张图片（head+body 上下组合摞起来）
     */
    public String imgsUnion;

    public String desc;

    public String descColor;

    public int ver;
    public String expireDate;

    public String[] plf;

    /**
     * 销售价格
     */
    public int price;
    public String priceType;
    /**
     * 原价
     */
    public int originalPrice;

    /**
     * Two image shapes, rounded and rectangular; the imgsShape field itself is stored as a String.
     */
    public static enum ImgsShape {
        ROUND,  // 圆角
        RECT; // 矩形
    }

}
