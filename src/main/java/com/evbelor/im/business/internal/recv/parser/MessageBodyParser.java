/*
 * For live messages, overwrites the parsed body's id, creation time and type with the stanza's
 * "mid", "created" and "type" properties. A status code is recorded for each property that cannot
 * be read, and the chain continues anyway. Offline records skip straight to the next parser. A
 * JSONException while building the body records 404005, sends the ack and stops the chain.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.internal.AckStatus;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessageBody;
import com.evbelor.im.business.msg.MessagePacker;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.json.JSONException;

public class MessageBodyParser extends MessageParser<MessagePacker> {
    private String TAG = "MessageParser";

    @Override
    public void parser(MessagePacker packer) {
        //offLineMessage的消息不需要处理
        if (1 == packer.msgFromType()) {
            LogUtils.log2File(TAG, "MessageBodyParser type is off_line");
            // Offline records never have their body read here, so none of the property codes
            // 404006 to 404008 are added for them.
            preformNextParser(packer);
            return;
        }
        try {
            MessageBody messageBody = packer.messageBody();

            LogUtils.log2File(
                    TAG, "MessageBodyParser messageBody=" + messageBody);
            // When the packer yields a null body, the next parser is not called and no ack is
            // sent, so the chain ends quietly.
            if (messageBody != null) {
                //处理Property
                parserBodyItem(messageBody, packer);
                preformNextParser(packer);
            }
        } catch (JSONException e) {

            LogUtils.log2File(
                    TAG, "MessageBodyParser error packer=" + packer);
            packer.addAckStatus2List(AckStatus.CODE_404005);
            sendAckMessage(packer);
        }
    }

    private void parserBodyItem(MessageBody messageBody, MessagePacker packer) {
        Message message = packer.message();
        // 用Property中的mid、created、type覆盖消息体中的对应字段
        try {
            // Each property sits in its own try, so one failure does not skip the others. A field
            // that fails keeps the value the body already had. Example: if "mid" is missing,
            // data.id is unchanged and 404006 is recorded, but "created" and "type" are still
            // applied.
            String MessageId1 = (String) JivePropertiesManager.getProperty(message, "mid");

            // A null or non-numeric string makes parseLong throw, and a non-String property makes
            // the cast throw. The catch below handles both.
            messageBody.data.id = Long.parseLong(MessageId1);
        } catch (Exception e) {
            LogUtils.log2File(TAG, "Property中的messageId没拿到,"+e.toString());
            packer.addAckStatus2List(AckStatus.CODE_404006);
        }

        try {
            String str1 = (String) JivePropertiesManager.getProperty(message, "created");
            messageBody.data.created = Long.parseLong(str1);
        } catch (Exception e) {
            LogUtils.log2File(TAG, "Property中的gmtCreate没拿到，使用data中的gmtCreate，"+e.toString());
            packer.addAckStatus2List(AckStatus.CODE_404007);
        }

        try {
            String msgTypeStr = (String) JivePropertiesManager.getProperty(message, "type");
            messageBody.data.type = Integer.parseInt(msgTypeStr);
        } catch (Exception e) {
            LogUtils.log2File(TAG, "Property中的msgType没拿到，使用data中的type，"+e.toString());
            packer.addAckStatus2List(AckStatus.CODE_404008);
        }

    }
}
