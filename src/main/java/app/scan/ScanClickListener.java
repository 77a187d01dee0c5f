/*
 * Handles the positive button of the camera-permission dialog built by ScanPermissionHelper. With
 * a non-empty title it requests the camera permission and opens QRActivity once the permission is
 * granted. When the camera is denied it stores a preference flag that
 * ScanPermissionHelper.launchScan reads to choose its settings dialog. The click is reported to
 * analytics on both paths.
 */
package app.scan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evbelor.hospital.common.zxingqrcode.QRActivity;

import java.util.List;

public final class ScanClickListener
    implements View.OnClickListener
{

    public final ScanPermissionHelper helper;
    public final String message;

    /**
     * message receives the dialog title, which launchScan leaves empty only when the stored denial
     * flag is set.
     */
    public ScanClickListener(ScanPermissionHelper scanpermissionhelper, String s, PermissionListener2 permissionlistener2)
    {
        helper = scanpermissionhelper;
        message = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        // An empty text marks a permanently denied permission: open the app settings instead of asking again
        if(!TextUtils.isEmpty(message))
        {
            PermissionUtils permissionUtils = PermissionUtils.permission("android.permission.CAMERA");
            permissionUtils.callback(new PermissionUtils.FullCallback() {

                @Override
                public final void onGranted(@NonNull List<String> list)
                {
                    // Uses the static ScanPermissionHelper.instance rather than helper, so
                    // instance and its context must be set by the time the permission is granted.
                    Intent intent = new Intent(ScanPermissionHelper.instance.context, QRActivity.class);
                    // The new task is required when the context may not be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ScanPermissionHelper.instance.context.startActivity(intent);
                }

                @Override
                public final void onDenied(@NonNull List<String> list, @NonNull List<String> list1)
                {
                    // Sets the flag only when the first list names the camera permission; the next
                    // launchScan then shows the settings dialog instead of a request.
                    if(list.contains("android.permission.CAMERA"))
                        SPUtils.getInstance("PermissionUtilsForver").put("ManifestpermissionCAMERA", true);
                }

            });
            permissionUtils.request();
        } else
        {
            PermissionUtils.launchAppDetailsSettings();
        }
        // Runs on both branches, right after the request or the settings screen has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
