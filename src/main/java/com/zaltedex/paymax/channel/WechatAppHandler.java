/*
 * Starts a payment in a mini program through the imported open SDK and relays the SDK's response
 * as a PayResult. pay() registers the API with appId, arms miniAppPending and opens the host app's
 * own .wxapi.WXEntryActivity. After that, launchMiniProgram sends the launch request once, and
 * handleResponse records the activity and lets the API dispatch incoming intents to onReq or
 * onResp. Both callbacks finish the recorded activity, onResp after reporting through
 * notifyResult. destroy() detaches the API.
 */
package com.zaltedex.paymax.channel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxLogger;
import com.zaltedex.paymax.PaymentActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatAppHandler extends PayChannel implements IWXAPIEventHandler{

	/**
	 * Created in pay() and cleared by destroy(); launchMiniProgram and handleResponse both use it.
	 */
	private IWXAPI api = null;
	/**
	 * Set by handleResponse and read by finishActivity, so handleResponse must run before onReq or
	 * onResp finish the activity.
	 */
	private WeakReference<PaymentActivity> activityRef;
    /**
     * Makes launchMiniProgram send only once per pay(): it is set in pay() and cleared after the
     * request goes out.
     */
    private boolean miniAppPending = false;

	public WechatAppHandler(PaymaxCallback cb, String charge){
		super(cb,charge);
	}

	private void finishActivity()
	{
		if (activityRef.get() != null)
			activityRef.get().finish();
	}
	
	@Override
	public void pay(Activity currentActivity) {
		//小程序支付，拉起微信
		api = WXAPIFactory.createWXAPI(currentActivity, appId);
		api.registerApp(appId);
		// Arms launchMiniProgram before the entry activity is started.
		miniAppPending = true;
		String packageName = currentActivity.getPackageName();
		Intent intent = new Intent();
		// The target class name comes from the host package, for example com.example.shop gives
		// com.example.shop.wxapi.WXEntryActivity.
		intent.setComponent(new ComponentName(packageName,packageName + ".wxapi.WXEntryActivity"));
		currentActivity.startActivity(intent);
	}

	@Override
	public void onReq(BaseReq req) {
		// Type 4 is logged with its openId; type 3 and all others only lead to finishing the
		// activity.
		switch (req.getType()) {
		case 3:
			break;
		case 4:
			ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
			PaymaxLogger.logInfo("onReq.."+showReq.openId);
			break;
		default:
			break;
		}
		finishActivity();
	}

    @Override
	public void onResp(BaseResp resp) {
		PaymaxLogger.logInfo("IWXAPIEventHandler onResp() call.");
		// 当resp为微信支付时走下面的switch，为小程序的结果时，则直接走PayResult.makeResult
        if(resp.getType()==19){
            // extMsg is parsed as the result code itself, so "2000" yields code 2000. A null or
            // non-numeric extMsg throws NumberFormatException, and no result is sent.
            WXLaunchMiniProgram.Resp response = (WXLaunchMiniProgram.Resp)resp;
            //对应小程序组件 <button open-type="launchApp"> 传入的 extinfo
            notifyResult(PayResult.makeResult(Integer.parseInt(response.extMsg), "WECHATAPP"));
		}else if (resp.getType() == 5) {
			// errCode 0, -1 and -2 map to 2000, 4005 and 4004, and any other code also gives 4005.
			// Response types other than 19 and 5 send no result but still finish the activity.
			switch (resp.errCode) {
			case 0:
				PaymaxLogger.logInfo("Pay is ERR_OK.");
				notifyResult(PayResult.makeResult(2000,
						"WECHATAPP"));
				break;
			case -1:
				PaymaxLogger.logInfo("Pay is ERR_COMM.");
				notifyResult(PayResult.makeResult(4005,
						"WECHATAPP"));
				break;
			case -2:
				PaymaxLogger.logInfo("Pay is ERR_USER_CANCEL.");
				notifyResult(PayResult.makeResult(4004,
						"WECHATAPP"));
				break;
			default:
				PaymaxLogger.logInfo("Pay is CODE_ERROR_FAIL.");
				notifyResult(PayResult.makeResult(4005,
						"WECHATAPP"));
				break;
			}
		}
		finishActivity();
	}

	private String getAppId(String charge) {
		String appId = "";
		try {
			JSONObject jsonCredentialObj = getChargeCredential(charge);
			PaymaxLogger.logInfo("getWXAppId " + jsonCredentialObj.toString());
			appId = jsonCredentialObj.getString("appId");
		} catch (JSONException | NullPointerException e) {
			PaymaxLogger.logException(e);
		}
		return appId;
	}

	public WechatAppHandler(PaymaxCallback cb, String appId, String token, String userName, String path){
		super(cb,appId,token,userName,path);}

	public void launchMiniProgram(PaymentActivity activity) {
		// Returns without sending unless pay() has armed the flag, so repeated calls send a single
		// request.
		if (!miniAppPending)
			return;
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		req.userName = userName; // 填小程序原始id
		// Query parameters are appended as plain text, for example path pages/pay with token t1
		// and appId a1 gives pages/pay?token=t1&appid=a1.
		req.path = path + "?token="+token+"&appid="+appId;     //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
		miniAppPending = false;
	}

	public void handleResponse(PaymentActivity activity, Intent data){
		PaymaxLogger.logInfo("WXPayEntryActivity() call.");
		IWXAPI activityApi = this.api;
		// Recording the activity here is what lets onReq and onResp finish it afterwards.
		activityRef = new WeakReference<PaymentActivity>(activity);
		if (activityApi != null){
			// The new intent replaces the activity's intent before handleIntent parses it with
			// this object as the event handler.
			activity.setIntent(data);
			activityApi.handleIntent(activity.getIntent(), this);
		}
	}

	public void destroy()
	{
		PaymaxLogger.logInfo("onDestroy() call.");
	    IWXAPI wxApi = this.api;
		// Detaching once and setting api to null means a second destroy() does nothing, and
		// handleResponse dispatches nothing afterwards.
		if (wxApi != null) {
			wxApi.detach();
			this.api = null;
		}
	}

	private void sendPayRequest(JSONObject package_, String appId) throws JSONException {
		try {
			if (api == null)
				return;
			PayReq request = new PayReq();
			request.appId = appId;
			request.partnerId = "PARTNER_ID_PLACEHOLDER";
			request.prepayId = package_.getString("package").split("=")[1];
			request.nonceStr = package_.getString("nonceStr");
			if (package_.get("timeStamp") instanceof String) {
				request.timeStamp = package_.getString("timeStamp");
			} else {
				request.timeStamp = "" + package_.getInt("timeStamp");
			}
			request.packageValue = package_.getString("package");
			request.sign = package_.getString("paySign");
			if (!api.sendReq(request)) {
				PaymaxLogger.logInfo("Pay is CODE_ERROR_WX_UNKNOW.");
				notifyResult(PayResult.makeResult(4103,
						"WECHATAPP"));
				finishActivity();
			}
		} catch (Throwable t) {
			throw t;
		}
	}

	private JSONObject getChargeCredential(String charge) {
		JSONObject jsonCredentialObj = null;
		try {
			JSONObject jsonChargeObject = new JSONObject(charge);
			String channel = jsonChargeObject.getString("channel");
			PaymaxLogger.logInfo("getChargeString :" + channel);
			jsonCredentialObj = jsonChargeObject.getJSONObject("credential");
			PaymaxLogger.logInfo("getChargeString :" + jsonCredentialObj.toString());
			jsonCredentialObj = jsonCredentialObj.getJSONObject(channel);
		} catch (Exception e) {
			PaymaxLogger.logException(e);
		}
		return jsonCredentialObj;
	}
}
