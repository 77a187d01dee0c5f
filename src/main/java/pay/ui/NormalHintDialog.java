/*
 * Centred message dialog that cannot be cancelled by an outside touch. Callers set text on
 * contentView, and the confirm button closes it through NormalDialogDismissListener. On each show
 * it is widened to the full screen width.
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
 * 普通提示对话框，点击确定后关闭
 *
 */
@SuppressLint("Instantiatable")
public final class NormalHintDialog extends Dialog {

    public final Activity activity;

    public TextView contentView, sureView;

    public NormalHintDialog(Activity context, int theme) {
        super(context, theme);
        activity = context;
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.lkl_dialog_normal_hint);
        contentView = findViewById(R.id.tv_content);
        sureView = findViewById(R.id.tv_sure);
        setOwnerActivity(activity);
        // Confirm only dismisses, and setting another click listener on sureView replaces this
        // one.
        sureView.setOnClickListener(new NormalDialogDismissListener(NormalHintDialog.this));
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
        // Measured after super.show(), so a change in screen width is picked up the next time the
        // dialog is shown.
        params.width = i; // 宽度为当前屏幕宽
        getWindow().setAttributes(params);
    }
}
