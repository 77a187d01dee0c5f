/*
 * Full-width card payment dialog anchored to the bottom, showing merchant name, amount, pay type,
 * bank phone and an SMS code input. The constructor inflates the layout, looks up each view and
 * exposes it as a public field for callers to fill and attach listeners to. Only the close icon is
 * wired here, through PwdDialogDismissListener.
 */
package pay.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrorio.pay.R;

/**
 * 卡支付对话框
 *
 */
public final class PwdDialog extends Dialog {
    public final Activity activity;

    public TextView hintView, mercNameView, payMoneyView, payTypeView, bankPhoneView;
    public EditText msgCodeInput;
    public TextView getCodeView;
    public Button commitButton;
    public RelativeLayout payTypeLayout, mercNameLayout;


    public PwdDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        setCanceledOnTouchOutside(false);
        // Views are found on the inflated root rather than on the dialog, which works because that
        // root becomes the content view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.lkl_dialog_pwd_card, null);
        setContentView(inflate);
        commitButton = (Button) inflate.findViewById(R.id.btn_commit_pay);
        hintView = (TextView) inflate.findViewById(R.id.tv_hint);
        mercNameView = (TextView) inflate.findViewById(R.id.tv_mercCnm);
        payMoneyView = (TextView) inflate.findViewById(R.id.tv_payMoney);
        payTypeView = (TextView) inflate.findViewById(R.id.tv_payType);
        bankPhoneView = (TextView) inflate.findViewById(R.id.tv_bankPhoneNo);
        msgCodeInput = (EditText) inflate.findViewById(R.id.et_msgCode);
        getCodeView = (TextView) inflate.findViewById(R.id.tv_getCode);
        payTypeLayout = inflate.findViewById(R.id.rly_payType);
        mercNameLayout = inflate.findViewById(R.id.rly_mercCnm);

        ImageView dismissIcon = inflate.findViewById(R.id.iv_dismiss);

        dismissIcon.setOnClickListener(new PwdDialogDismissListener(PwdDialog.this));

        String hint = "正在使用支付平台服务，请仔细核对<font color='#009aed'>付款商户名称及付款金额</font>，以确保您的资金安全";
        // Html.fromHtml turns the font tag into a coloured span instead of showing it as literal
        // text.
        hintView.setText(Html.fromHtml(hint));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置宽度，高度自适应
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is the display width in pixels, set once on the first show rather than on every
        // show as in the other dialogs.
        params.width = d.getWidth(); // 宽度为当前屏幕宽
        getWindow().setAttributes(params);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Gravity is changed after setAttributes, but onCreate runs before the window is added
        // during the first show, so bottom placement still applies.
        lp.gravity = Gravity.BOTTOM;
    }
}
