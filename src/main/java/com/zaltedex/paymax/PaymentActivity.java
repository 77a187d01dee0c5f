package com.zaltedex.paymax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.zaltedex.paymax.channel.PayChannel;
import com.zaltedex.paymax.channel.WechatAppHandler;

/**
 * Bridges activity lifecycle events to the handler held in PaymaxSDK.mPay. On creation it asks a
 * WeChat handler to launch the mini program, and it passes any new intents to that handler. It
 * finishes itself when the user comes back to it, reports a back press as a cancel, and on destroy
 * tears down a WeChat handler and clears the shared reference.
 */
public class PaymentActivity extends Activity {
    private boolean mClose = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets the flag; a later resume, such as returning from the
        // launched app, finishes the activity.
        if (this.mClose) {
            finish();
        }
        this.mClose = true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        PayChannel payChannel = PaymaxSDK.mPay;
        if (payChannel != null && (payChannel instanceof WechatAppHandler)) {
            ((WechatAppHandler) payChannel).handleResponse(this, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PayChannel payChannel = PaymaxSDK.mPay;
        if (payChannel != null && (payChannel instanceof WechatAppHandler)) {
            ((WechatAppHandler) payChannel).launchMiniProgram(this);
        }
    }

    @Override
    public void onBackPressed() {
        PayChannel payChannel = PaymaxSDK.mPay;
        if (payChannel != null) {
            // Sends 4004 (CODE_FAIL_CANCEL) tagged "WECHATAPP" to whatever handler is active,
            // whatever its channel.
            payChannel.notifyResult(PayResult.makeResult(4004, "WECHATAPP"));
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        PayChannel payChannel = PaymaxSDK.mPay;
        // Only a WeChat handler is destroyed and cleared here; any other handler stays in mPay.
        if (payChannel != null && (payChannel instanceof WechatAppHandler)) {
            ((WechatAppHandler) payChannel).destroy();
            PaymaxSDK.mPay = null;
        }
        super.onDestroy();
    }
}
