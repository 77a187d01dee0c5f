/*
 * Handles the negative button of the camera-permission dialog: it shows a long toast with a fixed
 * message, then reports the click to Sensors Data auto-tracking.
 */
package app.scan;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DeniedClickListener
    implements View.OnClickListener
{

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        ToastUtils.showLong("\u83B7\u53D6\u76F8\u673A\u6743\u9650\u88AB\u62D2\u7EDD");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
