/*
 * On click, opens the merchant-name screen with the start activity's extras bundle, then hands the
 * click to the analytics tracker.
 */
package pay.session;

import android.view.View;

import com.velrorio.pay.ui.activity.SDK_MercNameActivity;
import com.velrorio.pay.ui.activity.SDK_StartJarActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import navigation.ActivityNavigator;

public final class MercNameClickListener implements View.OnClickListener {

	public final SDK_StartJarActivity activity;

	public MercNameClickListener(final SDK_StartJarActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View arg0) {
		int position = SDK_StartJarActivity.defaultPosition;
		// The activity and extras fields are read through the common base class, and the new
		// screen is started from that base activity field.
		CommonBaseActivity base = activity;
		ActivityNavigator.start(base.activity, SDK_MercNameActivity.class, base.extras);
		SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
	}
}
