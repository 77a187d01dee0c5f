/*
 * Handles the submit click of the card-binding dialog. An empty SMS code only shows a toast;
 * otherwise the submit button is disabled, a card-list request is built from the activity's
 * merchantId and mercUserNo extras plus the code, reported under the service name
 * BindQuickCrdPayBySdk, and the loading dialog is shown. The click goes to the analytics tracker
 * in both branches.
 */
package pay.session;

import android.text.TextUtils;
import android.view.View;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import api.CardListResponse;

import util.BitFlags;

import codec.DoubleUtils;

public final class BindCardClickListener implements View.OnClickListener {

	public final SDK_StartJarActivity activity;

	public BindCardClickListener(final SDK_StartJarActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View arg0) {
		final String code = activity.payDialog.msgCodeInput.getText().toString();
		if (TextUtils.isEmpty(code)) {
			BitFlags.showToast(activity.activity, "短信验证码不能为空");// 提示用户输入验证码
		} else {
			// The button is disabled and greyed before the request is reported, which blocks
			// repeat taps while the request is pending.
			activity.payDialog.commitButton.setEnabled(false);
			activity.payDialog.commitButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_more);
			activity.cardListResponse = new CardListResponse();
			activity.cardListResponse.request.merchantId = activity.extras.getString("merchantId");
			activity.cardListResponse.request.mercUserNo = activity.extras.getString("mercUserNo");
			CardListResponse.Request request = activity.cardListResponse.request;
			request.msgCode = code;
			HashMap args = DoubleUtils.toParams(request);
			activity.reportEvent("BindQuickCrdPayBySdk", args);
			activity.loadingDialog.show();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
	}
}
