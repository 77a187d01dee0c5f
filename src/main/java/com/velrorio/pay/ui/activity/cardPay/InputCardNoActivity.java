/*
 * Card-number entry screen of the payment flow. It shows the merchant name and amount from the
 * incoming extras, enables the next button once text is entered, and checks for a 14 to 19
 * character card number before sending a card query under tag QryCrdInfo. onResponse reads the
 * shared ResponseStatus.current and copies the returned card fields into cardQuery and extras. It
 * opens BindCardActivity for card types 0 or 1. When isLogin is set, a logout action opens
 * logoutDialog with its buttons wired to DismissDialogListener and LogoutConfirmListener, and the
 * UserLogOutFromSdk reply is handled here too.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api.CardQueryRequest;
import api.LogoutRequest;

import codec.DoubleUtils;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.SDK_MercNameActivity;
import com.velrorio.pay.ui.activity.SDK_MsgLoginActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pay.ui.LogOffDialog;
import pay.ui.NormalHintDialog;

import format.AmountFormatter;

import model.CardInfo;

import navigation.ActivityNavigator;

import net.NetworkError;

import org.json.JSONObject;

import status.ResponseStatus;

import util.BitFlags;

/**
 * 输入卡号页面
 */
public class InputCardNoActivity extends CommonBaseActivity {
    public static final int DEFAULT_RESULT_CODE  = 0;

    public TextView hintView;
    public TextView mercNameView;
    public TextView payMoneyView;
    public RelativeLayout mercNameLayout;
    public EditText cardNoEdit;
    public Button nextButton;
    public TextView toLoginView;
    public LinearLayout loginLayout;
    public TextView rightTitleView;

    /**
     * Card number captured when the query is sent. onResponse forwards this value as crdNo, not
     * the current edit text, so edits made while the query is pending are not passed on.
     */
    public String      cardNo;
    /** 是否已登录注册 */
    public boolean     isLogin;
    /** 注销提示弹出框 */
    public LogOffDialog logoutDialog;
    /**
     * Built afresh by LogoutConfirmListener on each confirmation, and null until the first one.
     */
    public LogoutRequest logoutRequest;
    /** 不支持该银行卡弹出框 */
    public NormalHintDialog unsupportedCardDialog;
    /** 银行卡查询请求处理器 */
    public CardQueryRequest cardQuery;

    @Override
    public final void initViews() {
        setContentView(R.layout.lkl_activity_input_card_no);
        hintView = (TextView) findViewById(R.id.tv_hint);
        mercNameView = (TextView) findViewById(R.id.tv_mercCnm);
        payMoneyView = (TextView) findViewById(R.id.tv_payMoney);
        mercNameLayout = (RelativeLayout) findViewById(R.id.rly_mercCnm);
        cardNoEdit = (EditText) findViewById(R.id.et_cardNo);
        nextButton = (Button) findViewById(R.id.btn_next);
        toLoginView = (TextView) findViewById(R.id.tv_toLogin);
        loginLayout = (LinearLayout) findViewById(R.id.lly_login);
        rightTitleView = (TextView) findViewById(R.id.title_right);

        // Both dialogs are created once here and reused for every show; the click listeners reach
        // logoutDialog through its field.
        logoutDialog = new LogOffDialog(this, R.style.toast_dialog);
        unsupportedCardDialog = new NormalHintDialog(this, R.style.toast_dialog);
        unsupportedCardDialog.contentView.setText("暂不支持该银行卡支付，请使用其他卡");
        hintView.setText(Html.fromHtml("正在使用支付平台服务，请仔细核对<font color='#009aed'>付款商户名称及付款金额</font>，以确保您的资金安全"));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void loadData() {
        // Fills views bound in initViews, so it depends on that having run first.
        mercNameView.setText(extras.getString("mercCnm"));
        String totalAmount = extras.getString("totalAmount");
        payMoneyView.setText(AmountFormatter.format(totalAmount));
        isLogin = extras.getBoolean("isLogin");

        // The title-bar back button mirrors onKeyDown: a logged-in user just leaves, otherwise
        // result code 5 is set before finishing. Keep both paths in step when changing either.
        findViewById(R.id.action_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (isLogin) {
                    finish();
                } else {
                    setResult(5);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Only a logged-in user gets the logout action. Otherwise loginLayout is left as laid out
        // and rightTitleView is not touched here.
        if (isLogin) {
            loginLayout.setVisibility(View.GONE);
            rightTitleView.setText("注销");
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Listeners are reassigned on every tap before show. Each holds this activity
                    // so it can reach logoutDialog and extras.
                    logoutDialog.cancelView.setOnClickListener(new DismissDialogListener(InputCardNoActivity.this));
                    logoutDialog.sureView.setOnClickListener(new LogoutConfirmListener(InputCardNoActivity.this));
                    logoutDialog.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Created once. Each next-button tap only overwrites request.crdNo, and onResponse writes
        // the result into response.cardInfo of this same object.
        cardQuery = new CardQueryRequest();
    }

    @Override
    public final void setupTitleBar() {
        setTitle("示例收银台");
        setupBackButton();
    }

    @Override
    public final void setListeners() {
        // Starts disabled until the text watcher below sees at least one character.
        nextButton.setEnabled(false);
        mercNameLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityNavigator.start(activity, SDK_MercNameActivity.class, extras);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        cardNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText rather than s. Any non-empty text gives the blue, enabled
                // button, and clearing the field restores grey and disabled.
                if (cardNoEdit.getText().length() > 0) {
                    nextButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_little);
                    nextButton.setEnabled(false);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Accepts lengths 14 to 19 inclusive. For example, 13 characters gives the
                // too-short toast, 20 the too-long one, and 16 goes on to the query. Length counts
                // characters, not only digits.
                if (cardNoEdit.getText().length() < 14) {
                    BitFlags.showToast(activity, "卡号不能小于14位");
                } else if (cardNoEdit.getText().length() > 19) {
                    BitFlags.showToast(activity, "卡号不能大于19位");
                } else {
                    loadingDialog.show();
                    // Greyed and disabled while the query is pending; onResponse and
                    // onErrorResponse both restore it.
                    nextButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_little);
                    nextButton.setEnabled(false);
                    cardNo = cardNoEdit.getText().toString();
                    cardQuery.request.crdNo = cardNo;

                    // Sent under tag QryCrdInfo, the same string onResponse switches on. Changing
                    // one without the other leaves the reply unhandled.
                    reportEvent("QryCrdInfo", DoubleUtils.toParams(cardQuery.request));
                    loadingDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        toLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityNavigator.start(activity, SDK_MsgLoginActivity.class, extras);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result codes 2 and 4 are passed up with their data and close this screen; any other
        // code leaves it open.
        switch (resultCode) {
            case 2:
                setResult(resultCode, data);
                finish();
                break;
            case 4:
                setResult(resultCode, data);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onErrorResponse(String tag, NetworkError error, String errMesage) {
        // Runs for any failed tag, including the logout call, and always restores the next button
        // to blue and enabled.
        loadingDialog.dismiss();
        nextButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
        nextButton.setEnabled(true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same rule as the title-bar back button and consumes the event;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isLogin) {
                finish();
            } else {
                setResult(5);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResponse(String tag, JSONObject response, String method) {
        switch (tag) {
            case "QryCrdInfo":
                loadingDialog.dismiss();

                // Status comes from the shared ResponseStatus.current, not from response. Only
                // MHC00000 takes the card-info path; any other code shows that status message.
                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    String isSupport = response.optString("isSupport");
                    CardInfo cardInfo = cardQuery.response.cardInfo;
                    // Each field is read with optString, so a missing key becomes an empty string
                    // rather than an exception.
                    cardInfo.isSupport = isSupport;
                    cardInfo.bankNo = response.optString("bnkNo");
                    cardInfo.bankName = response.optString("bnkName");
                    cardInfo.cardType = response.optString("crdTyp");
                    cardInfo.cardNoLast = response.optString("crdNoLast");
                    // An isSupport of 0 stops here with the unsupported-card dialog. Anything
                    // else, including an empty value, goes on to the card-type check.
                    if (TextUtils.equals("0", cardQuery.response.cardInfo.isSupport)) {
                        unsupportedCardDialog.show();
                    } else {
                        // Card details go into the shared extras, so BindCardActivity receives
                        // them together with the keys this screen was started with.
                        extras.putString("crdNo", cardNo);
                        extras.putString("bnkNo", cardQuery.response.cardInfo.bankNo);
                        extras.putString("bnkName", cardQuery.response.cardInfo.bankName);
                        extras.putString("crdTyp", cardQuery.response.cardInfo.cardType);
                        extras.putString("crdNoLast", cardQuery.response.cardInfo.cardNoLast);
                        // Only card type 0 or 1 opens the binding screen. For example, 1 proceeds,
                        // while 2 or an empty type shows the unsupported-type toast.
                        if (TextUtils.equals("0", cardQuery.response.cardInfo.cardType)
                                || TextUtils.equals("1", cardQuery.response.cardInfo.cardType)) {
                            ActivityNavigator.start(activity, BindCardActivity.class, extras);
                        } else {
                            BitFlags.showToast(activity, "暂不支持该类型的银行卡");
                        }
                    }
                } else {
                    BitFlags.showToast(activity, ResponseStatus.current.message);
                }
                // Reached for every QryCrdInfo outcome, so the button works again after success,
                // rejection or an error status.
                nextButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
                nextButton.setEnabled(true);
                break;
            case "UserLogOutFromSdk":
                loadingDialog.dismiss();
                // With status MHC00000 the screen closes with result code 6; otherwise it stays
                // open and shows the status message.
                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    setResult(6);
                    finish();
                } else
                    BitFlags.showToast(activity, ResponseStatus.current.message);
                break;
        }
    }
}
