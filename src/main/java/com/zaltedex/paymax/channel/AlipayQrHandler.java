/*
 * Settles an ALIPAYAPP payment by one of two paths. pay() reads a URL directly from the charge
 * credential and reports at once. requestQrCode() sends a request built from the charge through
 * EventReporter, passing this ResponseListener; the reply is handled in onResponse or
 * onErrorResponse. In both paths the choice between 2000 and 4203 depends on
 * AppChecker.isInstalled. Each branch calls callback.onPayFinished directly rather than
 * notifyResult, so the callback field is not cleared.
 */
package com.zaltedex.paymax.channel;

import android.app.Activity;
import android.util.Base64;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxLogger;
import com.zaltedex.paymax.requestmodel.AliQRModel;

import net.NetworkError;

import net.EventReporter;
import net.ResponseListener;

import api.ApiConfig;

import org.json.JSONObject;

public class AlipayQrHandler extends PayChannel implements ResponseListener
{
    /**
     * Set only by requestQrCode and read by onResponse, so requestQrCode must run before a
     * response is handled.
     */
    private Activity activity;

    public AlipayQrHandler(PaymaxCallback cb, String charge)
    {
        super(cb, charge);
    }

    @Override
    public void pay(Activity currentActivity)
    {
        String qrCodeUrl = getQrCodeUrl(charge);
        PaymaxLogger.logInfo("qrCodeUrl is " + qrCodeUrl);
        // getQrCodeUrl returns null when the charge does not parse or lacks
        // credential.separate_alipay_app, and that case reports 4001.
        if (qrCodeUrl == null)
        {
            PaymaxLogger.logInfo("qrCodeUrl is null.");
            PayResult payResult = PayResult.makeResult(4001, "ALIPAYAPP", 0, "QRCOde is null");
            callback.onPayFinished(payResult);
        }
        else
        {
            if (AppChecker.isInstalled(currentActivity, qrCodeUrl))
            {
                PayResult payResult = PayResult.makeResult(2000, "ALIPAYAPP", 0, "");
                callback.onPayFinished(payResult);
            }
            else
            {
                PayResult payResult = PayResult.makeResult(4203, "ALIPAYAPP", 0, "支付宝未安装");
                callback.onPayFinished(payResult);
            }
        }
    }

    public void requestQrCode(Activity activity)
    {
        this.activity = activity;
        // The request body comes from AliQRModel's request built from the charge, and the base
        // address is ApiConfig.BASE_URL.
        EventReporter.report(activity, "", this, ((AliQRModel.Request) new AliQRModel().request).build(charge), ApiConfig.BASE_URL, "");
    }

    @Override
    public void onErrorResponse(String action, NetworkError e, String msg)
    {
        // Every network error maps to 4005 with a fixed message; action and msg are not consulted.
        PaymaxLogger.logInfo(e.toString());
        PayResult payResult = PayResult.makeResult(4005, "ALIPAYAPP", 0, "订单确认返回错误");
        callback.onPayFinished(payResult);
    }

    @Override
    public void onResponse(String action, JSONObject response, String msg)
    {
        // Only a returnCode of exactly 000000 counts as success. optString yields an empty string
        // for a missing key, so a reply without returnCode takes the failure branch.
        if (response != null && response.optString("returnCode").equals("000000"))
        {
            String payInfo = response.optString("payInfo");
            // payInfo is decoded as Base64 without line wraps, and the bytes become a String in
            // the platform default charset. Malformed Base64 makes Base64.decode throw
            // IllegalArgumentException out of onResponse.
            byte[] decoded = Base64.decode(payInfo, Base64.NO_WRAP);
            String decodedInfo = new String(decoded);
            if (AppChecker.isInstalled(activity, decodedInfo))
            {
                PayResult payResult = PayResult.makeResult(2000, "ALIPAYAPP", 0, "");
                callback.onPayFinished(payResult);
            }
            else
            {
                PayResult payResult = PayResult.makeResult(4203, "ALIPAYAPP", 0, "支付宝未安装");
                callback.onPayFinished(payResult);
            }
        }
        else
        {
            // When a response exists, the server's returnMessage is passed through; only a null
            // response uses the fixed message.
            PayResult payResult = PayResult.makeResult(4005, "ALIPAYAPP", 0,
                    (response != null ? response.optString("returnMessage") : "订单确认返回错误"));
            callback.onPayFinished(payResult);
        }
    }

    private String getQrCodeUrl(String charge)
    {
        String qrCodeUrl = null;
        try
        {
            JSONObject jsonChargeObj = new JSONObject(charge);
            JSONObject jsonCredentialObj = jsonChargeObj.getJSONObject("credential");
            // Here the value sits directly under credential, not under a sub-object named after
            // the channel as in the other handlers.
            qrCodeUrl = jsonCredentialObj.getString("separate_alipay_app");
        }
        catch (Exception e)
        {
            PaymaxLogger.logException(e);
        }
        return qrCodeUrl;
    }
}
