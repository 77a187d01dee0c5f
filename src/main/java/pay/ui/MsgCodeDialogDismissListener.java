/*
 * Click handler for the SMS code hint dialog's close icon; it closes the dialog passed to its
 * constructor.
 */
package pay.ui;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击关闭按钮时，关闭弹出框
 */
public final class MsgCodeDialogDismissListener implements View.OnClickListener {
    public final MsgCodeHintDialog dialog;

    public MsgCodeDialogDismissListener(MsgCodeHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The dialog is dismissed before the click is reported to the analytics helper.
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
