/*
 * Chooses the PayChannel handler for a JSON charge string by way of ChannelParser. When the
 * channel is unknown or the JSON cannot be read, it reports the failure through the callback
 * itself and returns null, and PaymaxSDK.pay then clears its active handler.
 */
package com.zaltedex.paymax;

import com.zaltedex.paymax.channel.AlipayQrHandler;
import com.zaltedex.paymax.channel.LklAppHandler;
import com.zaltedex.paymax.channel.PayChannel;
import com.zaltedex.paymax.channel.WechatAppHandler;

import org.json.JSONException;

class PayFactory {
    public PayFactory() {
    }

    public static PayChannel createPay(PaymaxCallback paymaxCallback, String str) {
        try {
            String parseChannel = ChannelParser.parseChannel(str);
            PaymaxLogger.logInfo("Parse channel is " + parseChannel);
            switch (parseChannel) {
                case PaymaxSDK.CHANNEL_LKL:
                    return new LklAppHandler(paymaxCallback, str);
                case PaymaxSDK.CHANNEL_WX:
                    return new WechatAppHandler(paymaxCallback, str);
                case PaymaxSDK.CHANNEL_ALIPAY:
                    return new AlipayQrHandler(paymaxCallback, str);
                default:
                    PaymaxLogger.logInfo("Unsupport channel.");
                    // For example, "channel":"XYZ" parses to "unSupport", so the callback receives
                    // code 4003 before createPay returns null.
                    paymaxCallback.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHANNEL, PaymaxSDK.CHANNEL_NOT_SUPPORT));
                    return null;
            }
        } catch (JSONException e) {
            // Bad JSON gets its own code, 4001, but is still tagged with CHANNEL_NOT_SUPPORT
            // because no channel could be read.
            paymaxCallback.onPayFinished(PayResult.makeResult(PaymaxSDK.CODE_ERROR_CHARGE_JSON, PaymaxSDK.CHANNEL_NOT_SUPPORT));
            PaymaxLogger.logException(e);
            return null;
        }
    }
}
