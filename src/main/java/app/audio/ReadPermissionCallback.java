/*
 * Permission-request callback that plays the stored path through the manager's playPath once
 * permission is granted, and shows a long toast when it is denied.
 */
package app.audio;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.scheme3.OxygenRecorderCallback;

public final class ReadPermissionCallback implements PermissionUtils.SimpleCallback {
    public final AudioRecordManager manager;
    public final String             path;
    public final RecordCallback     callback;

    /**
     * The OxygenRecorderCallback argument is stored as a RecordCallback, so that type has to
     * implement RecordCallback.
     */
    public ReadPermissionCallback(final AudioRecordManager manager, final String path, final OxygenRecorderCallback cb) {
        this.manager = manager;
        this.path = path;
        this.callback = cb;
    }

    @Override
    public void onGranted() {
        manager.playPath(path, callback);
    }

    @Override
    public void onDenied() {
        ToastUtils.showLong("获取文件读取权限被拒绝");
    }
}
