/*
 * Base for the payment channel handlers. It holds the caller's callback plus either the raw charge
 * JSON or the mini-program fields appId, token, userName and path, depending on which constructor
 * ran.
 */
package com.zaltedex.paymax.channel;

import android.app.Activity;

import com.zaltedex.paymax.PayResult;
import com.zaltedex.paymax.PaymaxCallback;
import com.zaltedex.paymax.PaymaxLogger;

abstract public class PayChannel {
	protected PaymaxCallback callback = null;
	protected String appId,token,userName,path;
	protected String charge;

	public PayChannel(PaymaxCallback callback, String charge)
	{
		this.callback = callback;
		this.charge = charge;
	}

	public PayChannel(PaymaxCallback callback, String appId,String token, String userName, String path ){
		this.callback = callback;
		this.appId=appId;
		this.token=token;
		this.userName=userName;
		this.path=path;
	}

	abstract public void pay(Activity currentActivity);


	/**
	 * Delivers at most one result, because the callback is cleared after the first call and later
	 * results are only logged.
	 */
	public void notifyResult(PayResult result) {
		if (callback != null)
		{
			callback.onPayFinished(result);
			callback = null;
		}else{
			PaymaxLogger.logInfo("Callback object is null.");
		}
	}
}
