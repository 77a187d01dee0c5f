/*
 * Holds the fields of a top banner message. parse runs only the parent parse and reads none of
 * these fields from JSON. builder copies all five fields from another body and ignores a null one.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

/**
 * Description 压顶消息体
 *
 */
public class TopBannerBody extends ContentBody<TopBannerBody>{

    /**
     * Named values for layoutType.
     */
    public static final int LAYOUT_TYPE_DO_NOTHING = 0;
    public static final int LAYOUT_TYPE_SHOW_BANNER = 1;

    public int layoutType; //布局类型
    public String action;
    public String actionDoctor;
    public String tfsKey;
    public String content; // 展示的文案

    private void builder(TopBannerBody body){
        if (null != body){
            this.layoutType = body.layoutType;
            this.action = body.action;
            this.actionDoctor = body.actionDoctor;
            this.tfsKey = body.tfsKey;
            this.content = body.content;
        }
    }

    @Override
    public TopBannerBody parse(String json) {
        super.parse(json);
        // Callers, including ProtocolParserFactory, get null here rather than this instance.
        return null;
    }
}
