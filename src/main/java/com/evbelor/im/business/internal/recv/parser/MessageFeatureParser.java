/*
 * Copies values from the packer's feature map onto its ImMessage: image scale, audio length,
 * nickname, icon, uuid, person id and scene. It then resolves the doctor id under key "did", may
 * rewrite the body's fromId or toId to it, and may set the packer's convert-doctor flag. Client
 * values 2 and 1 select different branches. parseFeature runs only when the map is non-null, but
 * the did check runs in every case. A did that resolves to zero or below is reported to APM and
 * ends the chain; otherwise control passes to the next parser.
 */
package com.evbelor.im.business.internal.recv.parser;

import android.text.TextUtils;

import com.evbelor.im.business.AppType;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.msg.MessageBody;
import com.evbelor.im.business.msg.MessageDate;
import com.evbelor.im.business.msg.MessageFeatureMap;
import com.evbelor.im.business.msg.MessagePacker;
import com.evbelor.im.business.support.apm.ApmProxy;

public class MessageFeatureParser extends MessageParser<MessagePacker> {

    @Override
    public void parser(MessagePacker msgInChain) {
        //POJO 转 ImMessage
        MessageFeatureMap featureMap = msgInChain.featureMap();
        // The message created here is the one later parsers, such as MessageFromUserParser, read
        // back through messageIm.
        ImMessage imMessage = msgInChain.getOrCreateNewMessageIm();
        LogUtils.log2File("MessageParser", "MessageFeatureParser... featureMap=" + featureMap);
        if (featureMap != null) {
            imMessage.feature = msgInChain.feature();
            parseFeature(msgInChain, featureMap, imMessage);
        }

        // A null map, a missing key and an unparseable value all resolve to 0, so the message is
        // dropped after the APM log and no later parser sees it.
        if (parserEntranceDoctorId(featureMap) <= 0) {
            ApmProxy.postApmLog("shantaijk_app_im_receive_msg_entranceDoctorId_error",
                    "recv message did <= 0 ,msgId = " + msgInChain.getMessageId());
            return;
        }
        this.preformNextParser(msgInChain);
    }

    /**
     * Number values are truncated by longValue. Other values are parsed as a Double first, so
     * "12.9" gives 12 and "abc" gives 0. A key that is present with a null value fails in
     * toString, is logged like a non-number, and also gives 0.
     */
    private long parserEntranceDoctorId(MessageFeatureMap featureMap) {
        if (featureMap == null || !featureMap.containsKey("did")) {
            return 0;
        }
        Object did = featureMap.get("did");
        try {
            if (did instanceof Number) {
                return ((Number) did).longValue();
            } else {
                try {
                    Double recvDid = Double.valueOf(did.toString());
                    return recvDid.longValue();
                } catch (Exception e) {
                    e.printStackTrace();//不是数字
                    LogUtils.log2File("MessageParser", "did 解析异常! obj=" + did);
                }
            }
        } catch (Throwable throwable) {

        }
        return 0;
    }

    /**
     * Order matters here. f2 is read before f1, so for client 2, f1 fills the nickname only when
     * f2 left it empty or null. personId is set before parseDoctorId, which reads it to decide
     * whether to set the convert flag.
     */
    private void parseFeature(MessagePacker msgInChain, MessageFeatureMap featureMap, ImMessage imMessage) {
        if (featureMap.containsKey("scale")) {
            // A null value becomes the text "null" here, whereas f2 and f3 map null to an empty
            // string.
            imMessage.imageScale = String.valueOf(featureMap.get("scale"));
        }
        if (featureMap.containsKey("du")) { //语音
            imMessage.audioLength = parserInt(featureMap.get("du"));
        }
        if (featureMap.containsKey("f2")) {
            imMessage.nickName = featureMap.get("f2") != null ? String.valueOf(featureMap.get("f2")) : "";
        }
        // For client 2 the convert-doctor flag is cleared whether or not f1 is present.
        if (AppType.getInstance().getClient() == 2) {
            if (featureMap.containsKey("f1")) {
                if (TextUtils.isEmpty(imMessage.nickName)
                        || featureMap.get("f2") == null) {
                    imMessage.nickName = featureMap.get("f1") != null ? String.valueOf(featureMap.get("f1")) : "";
                }
            }
            msgInChain.setConvertDoctor(false);
        }
        if (featureMap.containsKey("f3")) {
            imMessage.userIconUrl = featureMap.get("f3") != null ? String.valueOf(featureMap.get("f3")) : "";
        }
        if (featureMap.containsKey("uuid")) {
            imMessage.uuid = String.valueOf(featureMap.get("uuid"));
        }
        if (AppType.getInstance().getClient() == 1) {
            if (featureMap.containsKey("pid")) {
                imMessage.personId = parserLong(featureMap.get("pid"));
            }
            if (featureMap.containsKey("scene")) {
                imMessage.originPlanes = parserInt(featureMap.get("scene"));
            } else {
                // A missing scene is stored as -1, and planes is clamped to at least 1. For
                // example, scene -1 or 0 gives planes 1, and scene 3 gives planes 3.
                imMessage.originPlanes = -1;
            }
            imMessage.planes = Math.max(imMessage.originPlanes, 1);
        }
        parseDoctorId(featureMap, msgInChain);
        // This runs after parseDoctorId, so for act type 4 it overrides a true flag set there.
        if (AppType.getInstance().getClient() == 1) {
            if (msgInChain.getMessageActType() == 4) {
                msgInChain.setConvertDoctor(false);
            }
        }
    }

    /**
     * Example: current user 7, body fromId 9, did 5 and personId 3. fromId is rewritten to 5 and
     * the flag becomes true. If fromId were 7, toId would become 5 instead. A matching doctorId
     * clears the flag first, but the personId branch can set it true again.
     */
    private void parseDoctorId(MessageFeatureMap featureMap, MessagePacker msgInChain) {
        MessageBody messageBody = msgInChain.optMessageBody();
        if (messageBody == null || messageBody.data == null) return;

        long did = parserEntranceDoctorId(featureMap);
        LogUtils.log2File("MessageParser", "MessageFeatureParser parseDoctorId did=" + did + ",----fromId=" + messageBody.data.fromId
                + ",----userId=" + ConsultImClient.get().getUserInfoProvider().userId());
        // parseFeature runs before the did check in parser, so 0 can arrive here; the body is then
        // left unchanged.
        if (did == 0) {
            return;
        }
        //医生
        if (AppType.getInstance().getClient() == 2) {
            return;
        }
        long currentId = parserDoctorId(featureMap);
        if (currentId == did) {
            msgInChain.setConvertDoctor(false);
        }
        long imUserId = ConsultImClient.get().getUserInfoProvider().userId();

        //赋值，消息翻转
        if (imUserId != messageBody.data.fromId) {
            messageBody.data.fromId = did;
            //如果personId > 0 则认为是专家
            if (msgInChain.getOrCreateNewMessageIm().personId > 0) {
                msgInChain.setConvertDoctor(true);
            }
        } else {
            messageBody.data.toId = did;
        }
    }

    /**
     * Numbers are truncated, and other values are trimmed and parsed as integers. For example, "
     * 12 " gives 12, while "3.5" or null gives 0.
     */
    private int parserInt(Object value) {
        if (value == null) return 0;
        try {
            if (Number.class.isInstance(value)) {
                return ((Number) value).intValue();
            }
            return Integer.valueOf(value.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private long parserLong(Object value) {
        if (value == null) return 0L;
        try {
            if (Number.class.isInstance(value)) {
                return ((Number) value).longValue();
            }
            return Long.valueOf(value.toString().trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Returns -1 when the key is absent and 0 for a bad string or an unsupported type such as
     * Float. A Double is truncated, so 8.7 gives 8.
     */
    private long parserDoctorId(MessageFeatureMap featureMap) {
        if (!featureMap.containsKey("doctorId")) {
            return -1L;
        }
        Object did = featureMap.get("doctorId");
        if (did instanceof Double) {
            Double recvDid = (Double) did;
            return recvDid.longValue();
        } else if (did instanceof String) {
            try {
                Long recvDid = Long.valueOf((String) did);
                return recvDid;
            } catch (NumberFormatException e) {
                LogUtils.log2File("MessageParser", "did 解析异常! obj=" + did);
            }
        } else if (did instanceof Long) {
            Long recvDid = (Long) did;
            return recvDid;
        } else if (did instanceof Integer) {
            Integer recvDid = (Integer) did;
            return recvDid;
        } else {
            LogUtils.log2File("MessageParser", "did 解析异常! obj=" + did);
        }
        return 0;
    }
}
