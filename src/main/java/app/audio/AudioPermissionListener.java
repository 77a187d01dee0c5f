/*
 * Permission-result callback that records, under the "PermissionUtilsForver" preferences, when the
 * watched permission was denied forever; AudioRecordManager.startRecording reads that flag to
 * choose its dialog.
 */
package app.audio;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import java.util.List;

public final class AudioPermissionListener implements PermissionUtils.FullCallback {
    public final String permission;

    public AudioPermissionListener(final String permission) {
        this.permission = permission;
    }

    @Override
    public void onGranted(@NonNull final List<String> permissionsGranted) {
    }

    @Override
    public void onDenied(@NonNull final List<String> permissionsDeniedForever, @NonNull final List<String> permissionsDenied) {
        if (permissionsDeniedForever.contains(permission)) {
            // The key is fixed, so the flag is stored under the audio key whatever permission was
            // passed in.
            SPUtils.getInstance("PermissionUtilsForver").put(
                "ManifestpermissionRECORD_AUDIO", true
            );
        }
    }
}
