/*
 * Centred SMS verification code hint that cannot be cancelled by an outside touch. Its only
 * control, a close icon, dismisses it through MsgCodeDialogDismissListener. It is stretched to the
 * full screen width each time it is shown.
 */
package pay.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velrorio.pay.R;

/**
 * 短信验证码的提示，弹出的Dialog
 */
@SuppressLint("Instantiatable")
public final class MsgCodeHintDialog extends Dialog {
    public final Activity activity;
    public ImageView dismissIcon;

    public MsgCodeHintDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.lkl_dialog_msg_code_hint);
        dismissIcon = (ImageView) findViewById(R.id.iv_dismiss);
        setOwnerActivity(activity);
        // The listener keeps a reference to this dialog, so the icon closes exactly this instance.
        dismissIcon.setOnClickListener(new MsgCodeDialogDismissListener(MsgCodeHintDialog.this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
    }

    @Override
    public final void show() {
        super.show();
        // 设置宽度，高度自适应
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值
        int i = d.getWidth();
        // Width is the display width in pixels, read after super.show(), so it is set again on
        // every show; the height stays as the layout defines it.
        params.width = i; // 宽度为当前屏幕宽
        getWindow().setAttributes(params);
    }
}
