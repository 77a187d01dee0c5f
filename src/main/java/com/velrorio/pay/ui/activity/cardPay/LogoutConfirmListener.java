/*
 * Confirm handler for the logout dialog. It closes the dialog, builds a new LogoutRequest on the
 * activity from the merchantId and mercUserNo extras, and sends it under tag UserLogOutFromSdk,
 * which InputCardNoActivity.onResponse handles.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.view.View;

import api.LogoutRequest;

import codec.DoubleUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class LogoutConfirmListener implements View.OnClickListener {
    public final InputCardNoActivity activity;

    public LogoutConfirmListener(InputCardNoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        activity.logoutDialog.dismiss();
        activity.logoutRequest = new LogoutRequest();
        activity.logoutRequest.request.merchantId = activity.extras.getString("merchantId");
        activity.logoutRequest.request.mercUserNo = activity.extras.getString("mercUserNo");

        activity.reportEvent("UserLogOutFromSdk", DoubleUtils.toParams(activity.logoutRequest.request));
        // This loading dialog is dismissed by that onResponse case or by onErrorResponse.
        activity.loadingDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
