/*
 * Receives the results that the WeChat Open SDK sends back to the app and turns them into calls on
 * a shared static SchemeCallback. onCreate reads the app id from the manifest meta-data entry
 * wx_key, builds an IWXAPI and passes the launching intent to handleIntent, which calls onResp on
 * this activity. onNewIntent does the same hand-off when the activity is reused. onResp branches
 * on the response type (login authorization, message sending or mini-program launch), reports
 * success or an error text to the callback if one is set, and finishes the activity. The callback
 * is a static field that other code must assign, and onDestroy clears it.
 */
package com.evbelor.hospital.common.wxapi;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.callback.SchemeCallback;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI api;

    /**
     * Static, so it can be set before the SDK starts this activity; every branch of onResp checks
     * it for null before calling it.
     */
    public static SchemeCallback callback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String wx_key = "";
        // If the meta-data lookup throws, for example when metaData is null, the exception is
        // swallowed and wx_key keeps its empty default.
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            wx_key = (String) ai.metaData.getString("wx_key");
        } catch (Exception ignored) {
        }
        api = WXAPIFactory.createWXAPI(this, wx_key);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference drops the listener with this activity, so a later response
        // reaches a callback only if one is assigned again.
        callback = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (callback != null) {
                        callback.onError("失败");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (callback != null) {
                        callback.onError("拒绝");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Only an ERR_OK login response is cast to SendAuth.Resp; its authorization
                    // code becomes the second argument of onSuccess.
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    String code = resp1.code;
                    if (callback != null) {
                        callback.onSuccess("成功", code);
                    }
                    finish();
                    break;
                default:
                    if (callback != null) {
                        callback.onError("失败");
                    }
                    finish();
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // Message-sending results use the same cases as login, but success passes the fixed
            // string "0" instead of a code.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (callback != null) {
                        callback.onError("失败");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    if (callback != null) {
                        callback.onError("拒绝");
                    }
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    if (callback != null) {
                        callback.onSuccess("成功", "0");
                    }
                    finish();
                    break;
                default:
                    if (callback != null) {
                        callback.onError("失败");
                    }
                    finish();
                    break;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // This branch reports success whatever errCode is, passing the mini-program's extMsg
            // as the first argument, and finishes the activity before invoking the callback.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData =launchMiniProResp.extMsg;

            finish();
            if (callback != null) {
                callback.onSuccess(extraData, "0");
            }
        }
    }
}
