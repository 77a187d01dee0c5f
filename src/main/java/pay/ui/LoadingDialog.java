/*
 * Loading dialog that cannot be cancelled by an outside touch; show and dismiss check isShowing
 * first, so repeated calls do nothing.
 */
package pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velrorio.pay.R;

/**
 * 弹出的Loading dialog
 *
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, which the framework runs once, on the first show.
        setContentView(R.layout.lkl_dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
