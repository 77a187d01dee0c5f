/*
 * Public entry points for starting a payment, plus the result codes and channel names that the
 * handlers and callbacks share. pay hands a raw charge to PayFactory; payWithAliToken and
 * payWithWxId check a "tradeType" field themselves and build the Alipay or WeChat handler
 * directly. Each route reports its failures through PaymaxCallback instead of throwing. The
 * current handler is kept in mPay so that PaymentActivity can route lifecycle events to it.
 */
package com.zaltedex.paymax;

import android.app.Activity;
import android.util.Base64;

import com.zaltedex.paymax.channel.AlipayQrHandler;
import com.zaltedex.paymax.channel.PayChannel;
import com.zaltedex.paymax.channel.WechatAppHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ui.DeviceInfo;

public class PaymaxSDK {
    public static final String CHANNEL_ALIPAY = "ALIPAYAPP";
    public static final String CHANNEL_LKL = "LKLAPP";
    public static final String CHANNEL_NOT_SUPPORT = "unSupport";
    public static final String CHANNEL_WX = "WECHATAPP";
    public static final int CODE_ERROR_ALI_DEAL = 4201;
    public static final int CODE_ERROR_ALI_NOT_INSTALL = 4203;
    public static final int CODE_ERROR_CHANNEL = 4003;
    public static final int CODE_ERROR_CHARGE_JSON = 4001;
    public static final int CODE_ERROR_CHARGE_PARAMETER = 4002;
    public static final int CODE_ERROR_CONNECT = 4202;
    public static final int CODE_ERROR_FAIL = 4005;
    public static final int CODE_ERROR_LAK_USER_NO_NULL = 4301;
    public static final int CODE_ERROR_WX_NOT_INSTALL = 4101;
    public static final int CODE_ERROR_WX_NOT_SUPPORT_PAY = 4102;
    public static final int CODE_ERROR_WX_UNKNOW = 4103;
    public static final int CODE_FAIL_CANCEL = 4004;
    public static final int CODE_SUCCESS = 2000;
    /**
     * Shared with PaymentActivity, which reads it in onCreate, onNewIntent and onBackPressed and
     * clears it in onDestroy for WeChat handlers.
     */
    protected static PayChannel mPay;

    public enum ChannelType {
        CHANNEL_WX,
        CHANNEL_ALIPAY,
        CHANNEL_LKL;

        /**
         * valueOf matches constant names such as "CHANNEL_WX", not channel values such as
         * "WECHATAPP"; any other string throws IllegalArgumentException.
         */
        public static ChannelType fromName(String str) {
            return (ChannelType) Enum.valueOf(ChannelType.class, str);
        }
    }

    public static void pay(Activity activity, String str, PaymaxCallback paymaxCallback) {
        PaymaxLogger.logVersion("PaymaxSDK version:2.0.0");
        PaymaxLogger.logInfo("Start Pay : " + str);
        activity.getApplication();
        PayChannel createPay = PayFactory.createPay(paymaxCallback, str);
        // A null result means PayFactory has already called the callback with an error, so pay
        // only has to reset mPay, which keeps an earlier handler from receiving PaymentActivity
        // events.
        if (createPay != null) {
            mPay = createPay;
            createPay.pay(activity);
            return;
        }
        mPay = null;
    }

    public static void payWithAliToken(String str, Activity activity, PaymaxCallback paymaxCallback) {
        PaymaxLogger.logVersion("PaymaxSDK version:2.0.0");
        PaymaxLogger.logInfo("payWithAliToken--> token : " + str);
        try {
            String str2 = "tradeType";
            // Runs before the JSON is parsed, so it runs even when the token later turns out to be
            // invalid.
            DeviceInfo.initCommonParams(activity);
            JSONObject jSONObject = new JSONObject(str);
            // A tradeType other than "ALIPAYAPP" fails with 4003; a missing tradeType key throws
            // and falls through to the 4001 catch.
            if (!jSONObject.getString(str2).equals(CHANNEL_ALIPAY)) {
                paymaxCallback.onPayFinished(PayResult.makeResult(CODE_ERROR_CHANNEL, CHANNEL_ALIPAY));
                return;
            }
            String string = jSONObject.getString("token");
            if (string == null) {
                paymaxCallback.onPayFinished(PayResult.makeResult(CODE_ERROR_CHARGE_PARAMETER, CHANNEL_ALIPAY));
                return;
            }
            // The handler is built from the token rather than the whole charge and is never stored
            // in mPay, so mPay keeps whatever value it had before.
            new AlipayQrHandler(paymaxCallback, string).requestQrCode(activity);
        } catch (JSONException unused) {
            // Covers bad JSON and a missing "tradeType" or "token" key alike.
            paymaxCallback.onPayFinished(PayResult.makeResult(4001, "ALIPAYAPP"));
        }
    }

    public static void payWithWxId(String str, String str2, Activity activity, PaymaxCallback paymaxCallback) {
        PaymaxLogger.logVersion("PaymaxSDK version:2.0.0");
        PaymaxLogger.logInfo("payWithWxId--> wxappid : " + str + "  charge:" + str2);
        try {
            String str3 = "tradeType";
            JSONObject jSONObject = new JSONObject(str2);
            if (!jSONObject.getString(str3).equals(CHANNEL_WX)) {
                paymaxCallback.onPayFinished(PayResult.makeResult(CODE_ERROR_CHANNEL, CHANNEL_WX));
                return;
            }
            String string = jSONObject.getString("token");
            String str4 = "xcxUsername";
            if (string == null) {
                paymaxCallback.onPayFinished(PayResult.makeResult(CODE_ERROR_CHARGE_PARAMETER, CHANNEL_WX));
                return;
            }
            String string2 = jSONObject.getString(str4);
            String str5 = "xcxReqpath";
            // xcxUsername and xcxReqpath arrive Base64-encoded; flag 2 is Base64.NO_WRAP.
            // Malformed Base64 throws IllegalArgumentException, which the JSONException catch does
            // not cover.
            WechatAppHandler wechatAppHandler = new WechatAppHandler(paymaxCallback, str, string, new String(Base64.decode(string2, 2)), new String(Base64.decode(jSONObject.getString(str5), 2)));
            // Stored before pay(activity) runs, so PaymentActivity's callbacks find this handler
            // through mPay.
            mPay = wechatAppHandler;
            wechatAppHandler.pay(activity);
        } catch (JSONException unused) {
            paymaxCallback.onPayFinished(PayResult.makeResult(4001, "WECHATAPP"));
        }
    }
}
