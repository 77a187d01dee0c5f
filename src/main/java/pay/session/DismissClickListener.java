/*
 * Closes the activity's payment dialog when the view is clicked, then passes the click to the
 * analytics tracker; it holds no state beyond the activity it was built with.
 */
package pay.session;

import android.view.View;

import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements View.OnClickListener {
	
	public final SDK_StartJarActivity activity;
	
	public DismissClickListener(final SDK_StartJarActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View arg0) {
		activity.payDialog.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
	}
}
