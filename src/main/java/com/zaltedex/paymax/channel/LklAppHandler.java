/*
 * Runs an LKLAPP payment as a background PaymentTask and turns the state it posts back into a
 * PayResult. pay() picks the credential object named by the charge's channel, copies its fields
 * into a Bundle and starts the task on a new thread with this instance's LklResultHandler. The
 * handler reads payState from the message Bundle and forwards the result through notifyResult.
 * Setup failures are reported from pay() itself through the same notifyResult.
 */
package com.zaltedex.paymax.channel;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxLogger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import pay.session.PaymentTask;

import ui.DeviceInfo;

public class LklAppHandler extends PayChannel
{
    public LklAppHandler(PaymaxCallback cb, String charge)
    {
        super(cb, charge);
    }

    /**
     * Created with each instance through the no-argument Handler constructor, so it binds to the
     * Looper of the thread that constructs this handler object.
     */
    private LklResultHandler handler = new LklResultHandler(this);

    /**
     * Static and holding only a weak reference, so a pending message does not keep the channel
     * alive; once the channel is collected, results are dropped.
     */
    public static class LklResultHandler extends Handler
    {
        private WeakReference<PayChannel> channelRef;

        public LklResultHandler(PayChannel channel)
        {
            channelRef = new WeakReference<PayChannel>(channel);
        }

        private void dispatch(PayResult payResult)
        {
            if (channelRef.get() != null)
                channelRef.get().notifyResult(payResult);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // Expects msg.obj to be a Bundle with a payState entry. The value is read as Object
            // and turned into a string, so an Integer 0 and a String "0" both match.
            Bundle data = (Bundle) msg.obj;
            Object payStateObj = data.get("payState");
            String payState = payStateObj.toString();

            // States "0", "1" and "2" map to 2000, 4005 and 4004 with the state as the channel
            // code; any other value dispatches nothing.
            if (TextUtils.equals(payState, "0"))
            {
                PayResult payResult = PayResult.makeResult(2000, "LKLAPP", 0, "支付成功");
                dispatch(payResult);
            }
            else if (TextUtils.equals(payState, "1"))
            {
                PayResult payResult = PayResult.makeResult(4005, "LKLAPP", 1, "支付失败");
                dispatch(payResult);
            }
            else if (TextUtils.equals(payState, "2"))
            {
                PayResult payResult = PayResult.makeResult(4004, "LKLAPP", 2, "取消支付");
                dispatch(payResult);
            }
        }
    }

    @Override
    public void pay(Activity currentActivity)
    {
        try
        {
            JSONObject jsonCredentialObj = getChannelCredential(charge);
            Bundle bundle = buildBundle(jsonCredentialObj);
            // mercUserNo is the only optional field. optString with a null fallback leaves it null
            // when merchantUserNo is absent, and this check stops with 4301 before any thread
            // starts.
            if (bundle.get("mercUserNo") == null)
            {
                notifyResult(PayResult.makeResult(4301, "LKLAPP", 1, "用户商户号为空"));
                return;
            }
            DeviceInfo.initCommonParams(currentActivity);
            PaymentTask task = new PaymentTask(currentActivity, bundle, handler);
            // The task runs off the calling thread and its outcome returns only as handler
            // messages, so pay() returns before the payment ends.
            Thread payThread = new Thread(task);
            payThread.start();
        }
        catch (Exception e)
        {
            // A null credential from a bad charge makes buildBundle throw on its first getString,
            // so parse failures and missing required fields all end here as 4001.
            PaymaxLogger.logException(e);
            notifyResult(PayResult.makeResult(4001, "LKLAPP", 1, null));
        }
    }

    private Bundle buildBundle(JSONObject jsonCredentialObj) throws JSONException
    {
        try
        {
            Bundle bundle = new Bundle();
            bundle.putString("mercOrdNo", jsonCredentialObj.getString("merchantOrderNo"));
            bundle.putString("token", jsonCredentialObj.getString("token"));
            bundle.putString("charset", "00");
            // Read with getInt and sent as decimal text, for example 1999 becomes "1999".
            bundle.putString("totalAmount", String.valueOf(jsonCredentialObj.getInt("totalAmount")));
            bundle.putString("orderTime", jsonCredentialObj.getString("orderTime"));
            bundle.putString("merchantName", jsonCredentialObj.getString("merchantName"));
            bundle.putString("merchantId", jsonCredentialObj.getString("merchantId"));
            bundle.putString("mercUserNo", jsonCredentialObj.optString("merchantUserNo", null));
            return bundle;
        }
        catch (Throwable t)
        {
            throw t;
        }
    }

    private JSONObject getChannelCredential(String charge)
    {
        JSONObject jsonCredentialObj = null;
        try
        {
            JSONObject jsonChargeObject = new JSONObject(charge);
            String channel = jsonChargeObject.getString("channel");
            jsonCredentialObj = jsonChargeObject.getJSONObject("credential");
            // The credential is nested under a key equal to the charge's channel value. Any parse
            // or lookup failure is logged and null is returned.
            jsonCredentialObj = jsonCredentialObj.getJSONObject(channel);
        }
        catch (Exception e)
        {
            PaymaxLogger.logException(e);
        }
        return jsonCredentialObj;
    }
}
