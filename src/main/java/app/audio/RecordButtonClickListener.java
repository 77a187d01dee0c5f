/*
 * Click handler for the permission dialog's positive button. With non-empty text it requests
 * RECORD_AUDIO and attaches AudioPermissionListener to remember a forever-denial; with empty text
 * it opens the app's settings page. Either way the click is passed to SensorsDataAutoTrackHelper
 * for tracking.
 */
package app.audio;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class RecordButtonClickListener implements View.OnClickListener {
    public final AudioRecordManager manager;
    public final String                text;
    public final String                permission;

    public RecordButtonClickListener(final AudioRecordManager manager, final String text) {
        this.manager = manager;
        this.text = text;
        // Fixed to RECORD_AUDIO, matching the preference key that AudioPermissionListener writes.
        permission = Manifest.permission.RECORD_AUDIO;
    }

    @Override
    public void onClick(final View v) {
        if (!TextUtils.isEmpty(text)) {
            final String[] permissions = new String[1];
            permissions[0] = permission;
            final PermissionUtils permissionRequest = PermissionUtils.permission(permissions);
            permissionRequest.callback(new AudioPermissionListener(permission));
            permissionRequest.request();
        } else {
            PermissionUtils.launchAppDetailsSettings();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
