/*
 * Receives WeChat Pay results from the WeChat Open SDK and reports them through a static
 * SchemeCallback. onCreate reads the app id from the manifest meta-data entry wx_key, creates an
 * IWXAPI with the extra true flag, registers the app id and hands the launching intent to
 * handleIntent, which calls back into onResp. onNewIntent repeats that hand-off for a reused
 * activity. Only pay responses are handled; each result code maps to a success or error message,
 * after which the activity finishes.
 */
package com.evbelor.hospital.common.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.SchemeCallback;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;
    /**
     * Nothing in this class clears this static callback, so it stays set until it is reassigned.
     */
    public static SchemeCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String wx_key = "";
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // A failed lookup, such as a null metaData bundle, is swallowed and wx_key keeps its
            // empty default.
            wx_key = (String) ai.metaData.getString("wx_key");
        } catch (Exception ignored) {
        }
        api = WXAPIFactory.createWXAPI(this, wx_key, true);
        api.registerApp(wx_key);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Passes the new intent to the Sensors Data push tracking helper before the usual
        // handling.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        // Responses of any other type are ignored and the activity is not finished.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // ERR_COMM, ERR_USER_CANCEL and the default case report the same failure text;
                // only ERR_AUTH_DENIED gets a distinct message.
                case BaseResp.ErrCode.ERR_COMM:
                    if (callback != null) {
                        callback.onError("支付失败");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (callback != null) {
                        callback.onError("支付失败");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (callback != null) {
                        callback.onError("支付拒绝");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (callback != null) {
                        // A payment success carries no data, so the second argument is the fixed
                        // string "0".
                        callback.onSuccess("支付成功", "0");
                    }
                    finish();
                    break;
                default:
                    if (callback != null) {
                        callback.onError("支付失败");
                    }
                    finish();
                    break;
            }
        }
    }

}
