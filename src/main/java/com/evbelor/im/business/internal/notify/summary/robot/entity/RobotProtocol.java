/*
 * Wraps an IM message together with the robot protocol parsed from its JSON: user and consultant
 * ids, a header, a protocol type and a content body. parse reads the header and protocolType
 * before the content, because the type is passed into Content's constructor, and toJson writes the
 * same keys back. copyOf makes a new instance that shares the message and content and copies the
 * header through the header's own copyOf.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;
import android.util.Pair;

import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.core.util.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public class RobotProtocol implements ProtocolParser<RobotProtocol> {

    public ImMessage imMessage;

    /**
     * Created eagerly so that parse can call header.parse without a null check.
     */
    public HeaderMap header = new HeaderMap();

    private Content content;

    public ProtocolType protocolType;

    // 标识是否为旧的消息结构
    public boolean isOldMessageType;

    public String token;

    //医生id
    public long consultantId;

    //用户id
    public long userId;

    public RobotProtocol(ImMessage imMessage) {
        this(imMessage, false);
    }

    public RobotProtocol(ImMessage imMessage, boolean isOldMessageType) {
        this.imMessage  = imMessage;
        this.isOldMessageType = isOldMessageType;
    }

    public static RobotProtocol create(ImMessage imMessage){
        return  new RobotProtocol(imMessage);
    }

    public static RobotProtocol create(ImMessage imMessage,boolean isOldMessageType){
        return  new RobotProtocol(imMessage,isOldMessageType);
    }

    /**
     * Private, so only copyOf builds an instance without a message.
     */
    private static  RobotProtocol create(){
        return new RobotProtocol(null);
    }


    /**
     * isOldMessageType and token are not copied, so the copy has false and null for them. content
     * is the same object, so changes made to it show in both instances.
     */
    public  RobotProtocol copyOf(){
        RobotProtocol robotProtocol = RobotProtocol.create();
        robotProtocol.imMessage = this.imMessage;
        robotProtocol.userId = this.userId;
        robotProtocol.consultantId = this.consultantId;
        robotProtocol.protocolType = this.protocolType;
        robotProtocol.header = this.header.copyOf();
        robotProtocol.content = this.content;
        return  robotProtocol;
    }



    public HeaderMap getHeaderMap(){
        return  header;
    }


    public Content getContent(){
        return content;
    }


    public ImMessage getImMessage(){
        return imMessage;
    }
    public ProtocolType getProtocolType(){
        return  protocolType;
    }



    @Override
    public RobotProtocol parse(String json) {
        // Returns null for empty or unparseable JSON instead of this; otherwise returns this
        // instance with its fields filled.
        if (TextUtils.isEmpty(json)){
            return  null;
        }

        RobotProtocol robotProtocol = null;
        try {
            //解析json
            JSONObject jsonObject = new JSONObject(json);

            userId = jsonObject.optLong("userId");
            consultantId = jsonObject.optLong("consultantId");

            // optString returns a nested object as its JSON text, so header and content may arrive
            // either as objects or as strings holding JSON.
            String headerStr =  jsonObject.optString("header");
            header.parse(headerStr);
            // A missing protocolType reads as 0, which is ROBOT_NODE. An unknown id gives null,
            // and that null is then passed to Content's constructor.
            protocolType = ProtocolType.of(jsonObject.optInt("protocolType"));

            String  contentStr = jsonObject.optString("content");

            parserContentBody(contentStr);

            robotProtocol = this;

            } catch (JSONException e) {
            }
        return robotProtocol;
    }


    /**
     * imMessage, token and isOldMessageType are not written. protocolType is left out when null,
     * and content is left out when absent.
     */
    public String toJson(){
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
        }
        try {
            jsonObject.put("consultantId",consultantId);
        } catch (JSONException e) {
        }
        try {
            if (null != protocolType) {
                jsonObject.put("protocolType", protocolType.getId());
            }
        } catch (JSONException e) {
        }
        try {
            jsonObject.put("header", JsonMapper.pojo2json(header));
        } catch (JSONException e) {
        }
        if (null != content) {
            try {
                jsonObject.put("content", content.toJson());
            } catch (JSONException e) {

            }
        }
        return  jsonObject.toString();
    }

    @Override
    public String toString() {
        return "RobotProtocol{" +
                "imMessage=" + imMessage +
                "userId=" + userId +
                ", consultantId=" + consultantId +
                ", header=" + header +
                ", protocolType=" + protocolType +
                ", content=" + content +
                '}';
    }

    /**
     * content内容解析
     */
    private void parserContentBody(String contentStr){

        // 如果TAG实现了 parser接口采用统一的方式解析实现
        content =  ProtocolParser.ProtocolParserFactory.parse(Content.class,contentStr, Pair.create(ProtocolType.class,protocolType));

        // The factory returns null for empty, non-object or failing content, or when Content's
        // parse itself returns null. A fresh Content for the type is then used, and Content.parse
        // is called directly only on non-empty text.
        if (null == content){
            content = new Content(protocolType);
            // 兼容老的业务标准解析方式
            if (!TextUtils.isEmpty(contentStr)){
               content.parse(contentStr);
            }
        }
    }
}
