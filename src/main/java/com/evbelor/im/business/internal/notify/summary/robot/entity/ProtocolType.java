/*
 * Maps the numeric protocol ids carried in messages to enum constants, each with a descriptive
 * label.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

public enum ProtocolType {

    ERROR(-1,"错误界面等错误手段"),
    ROBOT_NODE(0,"聊天协议：机器人一问一答的这个模式下的协议"),
    OPERATION (1,"操作协议描述进一步的操作调用api等"),
    ANIMATION(2,"动画"),
    CHAT(3,"聊天消息"),
    PIC(4,"图片消息"),
    CARD(5,"卡片消息"),
    CONTROL(6,"控制渲染"),
    RESPONSE(7,"客户端回复数据"),
    INFO(8,"通用信息素消息"),
    TOP_BANNER(9,"\u00a0压顶消息"),
    CONTROL_RD(10,"\u00a0CONTROL"),
    OPERATE_RD(11,"OPERATE"),

    /**
     * Ids are unique but not contiguous, since 10005, 21 and 20 follow 11, so both lookups scan
     * every value instead of indexing by id.
     */
    AI_RECOMMEND(10005,"AI引导语"),
    VOICETIP(21,"中医四诊合参的通用信息素"),
    /**
     * 协议号20：动作节点: funtionType=1的为拍照功能
     */
    EVOKE_FUNCTION_VIEW(20,"动作节点: funtionType=1的为拍照功能");

    private int mId;

    private String mType;

    ProtocolType(int id, String type){
        this.mId = id;
        this.mType = type;
    }

    /**
     * Unknown codes fall back to ROBOT_NODE, whereas of returns null for them. For example, 99
     * gives ROBOT_NODE here and null from of.
     */
    public  static  ProtocolType getEnumCode( int code  ) {
        for ( final  ProtocolType  type : ProtocolType.values()) {
            if (type.mId == code) {
                return type;
            }
        }
        return ROBOT_NODE;
    }


    public static ProtocolType of(int from){
        for(ProtocolType temp : values()){
            if(temp.getId() == from){
                return temp;
            }
        }
        return null;
    }

    public int getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

}
