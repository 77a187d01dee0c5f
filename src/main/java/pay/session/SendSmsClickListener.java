/*
 * Requests an SMS verification code: builds a send-code request from the activity's merchantId and
 * mercUserNo extras, reports it under the service name SendSmsCode, shows the loading dialog and
 * passes the click to the analytics tracker.
 */
package pay.session;

import android.view.View;

import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import api.SendSmsCodeRequest;

import codec.DoubleUtils;

public final class SendSmsClickListener implements View.OnClickListener {

	public final SDK_StartJarActivity activity;

	public SendSmsClickListener(final SDK_StartJarActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View arg0) {
		int position = SDK_StartJarActivity.defaultPosition;

		// A new request object replaces the activity's previous one on every tap, so the activity
		// field holds the latest request.
		activity.sendCodeRequest = new SendSmsCodeRequest();
		activity.sendCodeRequest.request.merchantId = activity.extras.getString("merchantId");
		activity.sendCodeRequest.request.mercUserNo = activity.extras.getString("mercUserNo");
		SendSmsCodeRequest.Request request = activity.sendCodeRequest.request;
		HashMap merchantParameter = DoubleUtils.toParams(request);
		activity.reportEvent("SendSmsCode", merchantParameter);
		activity.loadingDialog.show();
		SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
	}

}
