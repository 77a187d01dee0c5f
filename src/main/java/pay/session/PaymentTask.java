package pay.session;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import api.PayRequest;

import codec.DoubleUtils;

public final class PaymentTask implements Runnable{
	
	public final Handler handler;
	public final Bundle args;
	public final Activity activity;
	
	/**
	  * Creates a task that runs the payment flow and posts its result to the handler.
	  *
	  * @param activity The activity the flow runs on.
	  * @param args The arguments passed to the flow.
	  * @param handler Receives the result Bundle as the message object.
	  */
	public PaymentTask(final Activity activity, final Bundle args, final Handler handler) {
		this.handler = handler;
		this.args = args;
		this.activity = activity;
	}
	
	/**
	  * Runs the payment flow and blocks until a result has been set.
	  */
	@Override
	public final void run() {
		// The constructor posts creation of the loading dialog to the UI thread.
		PaymentFlow paymentFlow = new PaymentFlow(activity,args);
		
		paymentFlow.payRequest = new PayRequest();
		String merchantId = paymentFlow.args.getString("merchantId");
		String mercUserNo = paymentFlow.args.getString("mercUserNo");
		boolean requestSent = false;
		
		// A missing merchantId or mercUserNo sets payState "1" at once and sends no request.
		if(TextUtils.isEmpty(merchantId)) {
			Bundle result = new Bundle();
			result.putString("payState", "1");
			ResultWaiter.getInstance().setResult(result);
		}
		
		else if(TextUtils.isEmpty(mercUserNo)){
			Bundle result = new Bundle();
			result.putString("payState", "1");
			ResultWaiter.getInstance().setResult(result);
		}else {
			paymentFlow.payRequest.request.merchantId = paymentFlow.args.getString("merchantId");
			
			PayRequest.Request request = paymentFlow.payRequest.request;
			
			HashMap merchantParameter = DoubleUtils.toParams(request);
			// An earlier pay's result is dropped before the request, so the wait below ends on this one.
			paymentFlow.waiter.result = null;
			paymentFlow.sendRequest("QryMercInfo",merchantParameter);
			
			//显示加载框
			Runnable task = new DialogShowTask(paymentFlow);
			// Posted after the creation task, so the UI thread has set flow.dialog by the time
			// this runs.
			paymentFlow.activity.runOnUiThread(task);	
			requestSent = true;
		}
		
		// Same monitor that setResult notifies. Waits only if a request was sent, and only while
		// no result is set, so a result that arrives before the wait is not missed.
		synchronized(paymentFlow.waiter) {
			// the result is already set when no request was sent
			if (requestSent) {
	        	try {
	        		while (paymentFlow.waiter.result == null) paymentFlow.waiter.wait();//释放锁，并一直等待唤醒
	        	}catch(final InterruptedException e) {
	        		// On interrupt, execution falls through and posts whatever result the
	        		// singleton holds.
	        		e.printStackTrace();
	        	}
			}
        }
		
		//获取result
		Bundle result = (Bundle) paymentFlow.waiter.result;
		// The result Bundle travels to the handler as msg.obj.
		Message msg = handler.obtainMessage();
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
