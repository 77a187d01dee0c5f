/*
 * Drives the server side of starting a payment: a QryMercInfo request for the merchant name, then,
 * on success, a GetPaySysUserNo request for the user's record, after which the start screen opens
 * with the collected values in args. Requests go out through EventReporter with this object as
 * listener, so replies return to onResponse or onErrorResponse keyed by service name. Failures
 * dismiss the loading dialog and put payState "1" into the shared ResultWaiter, which the waiting
 * PaymentTask reads; dialog calls are posted to the UI thread.
 */
package pay.session;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrorio.pay.ui.activity.SDK_StartJarActivity;

import net.NetworkError;

import java.util.HashMap;

import org.json.JSONObject;

import app.dispatch.AppGlobals;

import net.EventReporter;
import net.ResponseListener;

import config.ApiConfig;

import status.ResponseStatus;

import util.BitFlags;

import pay.ui.LoadingDialog;

import api.PayRequest;
import api.QueryRequest;

import codec.DoubleUtils;

import navigation.ActivityNavigator;

import model.UserInfo;

public final class PaymentFlow implements ResponseListener {

 
	public final Activity activity;
	public final String tag;
	public final Bundle args;
	/**
	 * Set by the LoadingDialogTask posted in the constructor; later show and dismiss tasks read
	 * it, so they must run after that task.
	 */
	public LoadingDialog dialog = null;
	public PayRequest payRequest;
	public QueryRequest queryRequest;
	/**
	 * Shared singleton, so a result set here reaches the thread waiting on
	 * ResultWaiter.getInstance().
	 */
	public final ResultWaiter waiter = ResultWaiter.getInstance();
	
    public PaymentFlow(final Activity activity, final Bundle args) {
        AppGlobals.commonParams.put("token",args.getString("token"));
        this.activity = activity;
        tag = "UserActivity";
        this.args = args;
        
		//显示加载对话框
        activity.runOnUiThread(new LoadingDialogTask(this,activity));
    }
    
    public final void sendRequest(final String serviceName, final HashMap args) {
        // Example: service name QryMercInfo yields baseUrl + "QryMercInfo" + suffix; this object
        // is passed as the reply listener.
        final String url = ApiConfig.baseUrl + serviceName + ApiConfig.suffix;
        EventReporter.report(activity,serviceName, this, args,url,tag);
    }
    
    @Override
    public final void onErrorResponse(final String operation,
                                final NetworkError volleyError,
                                final String tag) {
        // The dialog is dismissed and the waiting PaymentTask gets a failure (payState "1").
        final Runnable task = new Runnable() {
			@Override
			public final void run() {
				dialog.dismiss();
			}
			
		};
		activity.runOnUiThread(task);
		fail();
    }

    /** Ends the flow with payState "1", which PaymentTask's wait hands back to the caller. */
    private void fail() {
		Bundle result = new Bundle();
		result.putString("payState", "1");
		waiter.setResult(result);
    }
    @Override
    public final void onResponse(final String serviceName, final JSONObject response, final String tag) {
    	// Replies for any other service name fall through and are ignored.
    	switch(serviceName) {
    	
    	case "QryMercInfo":
    		// Success is judged by the globally held status code, not by the response JSON;
    		// MHC00000 is the code this flow treats as success.
    		if("MHC00000".equals(ResponseStatus.current.code)) {
    			PayRequest.Response payResponse = (PayRequest.Response)payRequest.response;
    			String mercCnm = response.optString("mercCnm");
    			payResponse.data.mercName = mercCnm;
    			args.putString("mercCnm", (String)((PayRequest.Response)payRequest.response).data.mercName);
    			queryRequest = new QueryRequest();
    			queryRequest.request.merchantId = args.getString("merchantId");
    			queryRequest.request.mercUserNo = args.getString("mercUserNo");
    			
    			HashMap  merchantParameter = DoubleUtils.toParams(queryRequest.request);
    			// The second request goes out only after the first succeeds, and the loading
    			// dialog stays open between them.
    			sendRequest("GetPaySysUserNo", merchantParameter);
    		}else {
    			Runnable task = new Runnable() {
    				
    				@Override
    				public final void run() {
    					//dismiss加载框
    			    	dialog.dismiss();
    				}
    			};
    			activity.runOnUiThread(task);
    			
    			BitFlags.showToast(activity,ResponseStatus.current.message);
    			fail();
    		}
    		break;
    		
    	case "GetPaySysUserNo":
    		Runnable task = new Runnable() {
    			
    			@Override
    			public final void run() {
    				dialog.dismiss();
    			}
    		};
    		// The dialog is dismissed before the status check, so it closes on success and failure
    		// alike.
    		activity.runOnUiThread(task);
    		if("MHC00000".equals(ResponseStatus.current.code)) {
    			QueryRequest.Response queryResponse = (QueryRequest.Response)queryRequest.response;
    			UserInfo info = queryResponse.info;
    			
    			info.userNo = response.optString("userNo");
				info.isExist = response.optString("isExist");
				info.loginChk = response.optString("loginChk");
				info.userName = response.optString("userName");
				info.idNo = response.optString("idNo");
				
				String isExist = (String)((QueryRequest.Response)queryRequest.response).info.isExist;
				String loginChk = (String)((QueryRequest.Response)queryRequest.response).info.loginChk;
				args.putString("isExist", isExist);
				// isExist "1" copies userNo, userName, idNo and loginChk into args and sets
				// isLogin from loginChk: "0" gives true, "1" gives false, any other value leaves
				// isLogin unset. isExist "0" sets isLogin false; any other isExist sets nothing.
				if(TextUtils.equals("1", isExist)) {
					info = ((QueryRequest.Response)queryRequest.response).info;
					String userNo = info.userNo;
					String userName = (String)info.userName;
					String idNo = (String)info.idNo;
					args.putString("userNo", userNo);
					args.putString("userName", userName);
					args.putString("idNo", idNo);
					args.putString("loginChk", loginChk);
		   
					if (TextUtils.equals("0", loginChk)) {
						args.putBoolean("isLogin", true);
					} else {
						if (TextUtils.equals("1", loginChk)) {
							args.putBoolean("isLogin", false);						 
						}
					}
				} else if (TextUtils.equals("0", isExist)) {
					args.putBoolean("isLogin", false);
				}
				
				// On this path no result is put into the waiter.
				ActivityNavigator.start(activity,SDK_StartJarActivity.class, args);
    			
    		}else {
    			BitFlags.showToast(activity,ResponseStatus.current.message);
    			fail();
    		}
    		break;
    	}
    	
    }
}
