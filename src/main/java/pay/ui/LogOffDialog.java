/*
 * Centred confirmation dialog with cancel and confirm text views that callers wire up themselves,
 * since no listeners are set here. On every show it is stretched to the screen width.
 */
package pay.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrorio.pay.R;

/**
 * 带取消和确定按钮的确认对话框
 *
 */
@SuppressLint("Instantiatable")
public final class LogOffDialog extends Dialog {
    public final Activity activity;

    public TextView cancelView,sureView;

    public LogOffDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        setCanceledOnTouchOutside(false);
        // Content is set in the constructor so cancelView and sureView can be looked up before the
        // dialog is first shown.
        setContentView(R.layout.lkl_dialog_log_off);
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
        setOwnerActivity(activity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The attributes object is changed in place. onCreate runs inside the first show, before
        // the window is added, so the gravity takes effect then.
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public final void show() {
        super.show();
        // 设置宽度，高度自适应
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值
        int i = d.getWidth();
        params.width = i; // 宽度为当前屏幕宽
        getWindow().setAttributes(params);
    }
}
