/*
 * Starts the QR scan screen when the camera permission is held; otherwise it shows a dialog
 * explaining why the camera is needed. The choice between a request dialog and a go-to-settings
 * dialog comes from a boolean in the PermissionUtilsForver preferences, which ScanClickListener
 * writes when the camera is denied. The static instance and its context must be set before
 * launchScan, which reads them directly.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.evbelor.hospital.common.zxingqrcode.QRActivity;

import app.dialog.CommonDialog;

public final class ScanPermissionHelper{

    public Context context;
    public static ScanPermissionHelper instance;
    public final void showDialog(String title, String message, String ok, PermissionListener2 listener)
    {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegative("\u53D6\u6D88", new DeniedClickListener());
        // The title, not the message, goes to ScanClickListener, so an empty title selects its
        // settings branch.
        dialog.setPositive(ok, null, new ScanClickListener(this, title, listener));
        dialog.show();
    }
    public final void launchScan(PermissionListener2 listener)
    {
        // Stored before the permission check, so the listener is in place both when the scan
        // starts at once and when it starts after the dialog.
        QRActivity.scanListener = listener;

        if(!PermissionUtils.isGranted("android.permission.CAMERA"))
        {
            // The stored flag means the permission was denied for good, so only the settings can grant it
            if(SPUtils.getInstance("PermissionUtilsForver").getBoolean("ManifestpermissionCAMERA"))
            {
                showDialog("", "\u5065\u5EB7\u52A9\u624B\u9700\u8981\u8BBF\u95EE\u76F8\u673A\u4EE5\u5F00\u542F\u201C\u626B\u4E00\u626B\u201D\u529F\u80FD,\u8BF7\u5728\u8BBE\u7F6E\u4E2D\u5F00\u542F\u6743\u9650",
                        "\u53BB\u8BBE\u7F6E", listener);
            } else
            {
                showDialog("\u5065\u5EB7\u52A9\u624B",
                        "\u9700\u8981\u8BBF\u95EE\u60A8\u7684\u76F8\u673A\u8FDB\u884C\u626B\u63CF\u670D\u52A1\uFF0C\u662F\u5426\u5141\u8BB8\uFF1F",
                        "\u53BB\u5F00\u542F", listener);
            }
        } else
        {
            Intent intent = new Intent(instance.context, QRActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            instance.context.startActivity(intent);
        }
    }
}
