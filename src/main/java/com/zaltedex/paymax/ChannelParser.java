/*
 * Reads the "channel" value from a JSON charge string and maps it to one of the three supported
 * PaymaxSDK channel constants, or to CHANNEL_NOT_SUPPORT for any other value.
 */
package com.zaltedex.paymax;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelParser {
    public static String parseChannel(String str) throws JSONException {
        String str2;
        // Throws JSONException when the text is not a JSON object or has no "channel" key;
        // PayFactory turns that into a CODE_ERROR_CHARGE_JSON result.
        String string = new JSONObject(str).getString("channel");
        switch (string) {
            case PaymaxSDK.CHANNEL_LKL:
                str2 = PaymaxSDK.CHANNEL_LKL;
                break;
            case PaymaxSDK.CHANNEL_WX:
                str2 = PaymaxSDK.CHANNEL_WX;
                break;
            case PaymaxSDK.CHANNEL_ALIPAY:
                str2 = PaymaxSDK.CHANNEL_ALIPAY;
                break;
            default:
                str2 = PaymaxSDK.CHANNEL_NOT_SUPPORT;
                break;
        }
        return str2;
    }
}
