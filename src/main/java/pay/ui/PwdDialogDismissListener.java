/*
 * Click handler for the payment dialog's close icon; it dismisses the dialog passed to its
 * constructor.
 */
package pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 卡支付对话框，点击关闭按钮时关闭对话框
 *
 */
public final class PwdDialogDismissListener implements View.OnClickListener {
	public final PwdDialog dialog;

	public PwdDialogDismissListener(PwdDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// Dismiss runs before the click is reported to the analytics helper.
		dialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
