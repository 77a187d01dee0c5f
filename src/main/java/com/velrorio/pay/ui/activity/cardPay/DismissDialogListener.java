/*
 * Click handler for the logout dialog's cancel view. It only dismisses the activity's
 * logoutDialog, leaving the screen and login state unchanged, then reports the click to the
 * analytics tracker.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissDialogListener implements View.OnClickListener {
    public final InputCardNoActivity activity;

    public DismissDialogListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        activity.logoutDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
