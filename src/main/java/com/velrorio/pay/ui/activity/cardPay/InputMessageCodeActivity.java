/*
 * SMS-code step of quick card binding. loadData masks the phone number from the extras and starts
 * the resend countdown at once. The code link rebuilds and sends a BindQuickCrdSendSms request
 * from the extras, and the confirm button sends the entered code under BindQuickCrdPayBySdk.
 * onResponse and onErrorResponse share the loading dialog and button state. A pay reply with
 * status MHC00000 opens SuccessActivity, three listed codes show the message in a dialog here, and
 * any other code opens FailureActivity with errMsg in the extras.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.CardListResponse;
import api.QuickBindSmsApi;

import codec.DoubleUtils;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.payResult.FailureActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pay.ui.MsgCodeHintDialog;
import pay.ui.NormalHintDialog;

import navigation.ActivityNavigator;

import net.NetworkError;

import org.json.JSONObject;

import status.ResponseStatus;

import timer.CodeCountDownTimer;

import util.BitFlags;

public class InputMessageCodeActivity extends CommonBaseActivity {
    public static final int DEFAULT_RESULT_CODE = 0;

    public TextView getCodeView;
    public Button sureButton;
    public EditText msgCodeEdit;
    public TextView bankPhoneView;
    public TextView unReceiveCodeView;

    /** 倒计时 */
    public CodeCountDownTimer             countdownTimer;
    /** 请求发送短信验证码接口处理器 */
    public QuickBindSmsApi                quickBindSmsApi;
    /** 快捷支付接口请求处理器 */
    public CardListResponse               quickBindPayApi;
    /** 短信验证码输入框弹出提示 */
    public MsgCodeHintDialog              sendCodeDialog;
    /** 错误提示弹出框 */
    public NormalHintDialog               unsupportedTipDialog;

    /**
     * Card type from the crdTyp extra; value 1 is the case that adds cvn2 and expiry date to the
     * SMS request.
     */
    public String cardType;

    @Override
    public final void initViews() {
        setContentView(R.layout.lkl_activity_input_message_code);
        getCodeView = (TextView) findViewById(R.id.tv_getCode);
        sureButton = (Button) findViewById(R.id.btn_sure);
        msgCodeEdit = (EditText) findViewById(R.id.et_msgCode);
        bankPhoneView = (TextView) findViewById(R.id.tv_bankPhoneNo);
        unReceiveCodeView = (TextView) findViewById(R.id.tv_unReceiveCode);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadData() {
        // All helpers are created here rather than in initViews. getCodeView must already be bound
        // because the timer is built around it.
        sendCodeDialog = new MsgCodeHintDialog(this, R.style.toast_dialog);
        unsupportedTipDialog = new NormalHintDialog(this, R.style.toast_dialog);
        countdownTimer = new CodeCountDownTimer(getCodeView, this.getResources().getColorStateList(R.color.lkl_gray),
                this.getResources().getColorStateList(R.color.basic_color));
        quickBindSmsApi = new QuickBindSmsApi();
        quickBindPayApi = new CardListResponse();
        String bankPhone = extras.getString("bnkPhone");
        // Only an 11-character number is masked; for example, 12345678901 becomes 123****8901.
        // Null or any other length shows an empty field.
        if (bankPhone != null && bankPhone.length() == 11) {
            // 屏蔽中间四位数
            bankPhone = bankPhone.substring(0, 3)
                    + "****"
                    + bankPhone.substring(bankPhone.length() - 4, bankPhone.length());
        } else
            bankPhone = "";
        bankPhoneView.setText(bankPhone);
        cardType = extras.getString("crdTyp");
        // The countdown starts on entry without a request from this screen. A later resend
        // restarts it only after a reply with status MHC00000.
        countdownTimer.start();
    }

    @Override
    public final void setupTitleBar() {
        setTitle("短信验证码");
        setupBackButton();
    }

    @Override
    public final void setListeners() {
        getCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A new request object is built on each tap and refilled entirely from the extras.
                quickBindSmsApi = new QuickBindSmsApi();
                if (TextUtils.equals("1", cardType)) {
                    quickBindSmsApi.request.cvn2 = extras.getString("cvn2");
                    quickBindSmsApi.request.crdExpDate = extras.getString("crdExpDate");
                }
                quickBindSmsApi.request.bnkNo = extras.getString("bnkNo");
                quickBindSmsApi.request.crdNo = extras.getString("crdNo");
                quickBindSmsApi.request.merchantId = extras.getString("merchantId");
                quickBindSmsApi.request.mercUserNo = extras.getString("mercUserNo");
                quickBindSmsApi.request.bnkPhone = extras.getString("bnkPhone");
                quickBindSmsApi.request.idNo = extras.getString("idNo");
                quickBindSmsApi.request.usrName = extras.getString("usrName");

                // Tag BindQuickCrdSendSms must match the case in onResponse; the loading dialog is
                // dismissed there or in onErrorResponse.
                reportEvent("BindQuickCrdSendSms", DoubleUtils.toParams(quickBindSmsApi.request));
                loadingDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String msgCode = msgCodeEdit.getText().toString();
                // An empty code only toasts; any non-empty text is sent as it is, with no length
                // check here.
                if (TextUtils.isEmpty(msgCode)) {
                    BitFlags.showToast(activity, "验证码不能为空");
                } else {
                    // Stays disabled until a reply or network error re-enables it, which blocks a
                    // second submission while the first is pending.
                    sureButton.setEnabled(false);
                    sureButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_more);
                    // The pay request carries only the code and the two merchant keys, unlike the
                    // SMS request, which carries card and holder details.
                    quickBindPayApi = new CardListResponse();
                    quickBindPayApi.request.msgCode = msgCode;
                    quickBindPayApi.request.merchantId = extras.getString("merchantId");
                    quickBindPayApi.request.mercUserNo = extras.getString("mercUserNo");

                    reportEvent("BindQuickCrdPayBySdk", DoubleUtils.toParams(quickBindPayApi.request));
                    loadingDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        unReceiveCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                sendCodeDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 is handed back with its data and closes this screen; other codes
        // leave it open.
        switch (resultCode) {
            case 4:
                setResult(resultCode, data);
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelled only when the activity is finishing, so moving to the background keeps the
        // countdown running.
        if (isFinishing() && countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public final void onErrorResponse(String tag, NetworkError error, String errMesage) {
        loadingDialog.dismiss();
        // Both controls are re-enabled whichever request failed.
        getCodeView.setEnabled(true);
        sureButton.setEnabled(true);
        sureButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
    }

    @Override
    public final void onResponse(String tag, JSONObject response, String method) {
        switch (tag) {
            case "BindQuickCrdSendSms":
                loadingDialog.dismiss();
                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    countdownTimer.start();
                    // Success restarts the countdown and shows the SEND_CODE_SUCCESS string.
                    // Failure only shows the status message and leaves the timer as it is.
                    BitFlags.showToast(activity, activity.getResources().getText(R.string.SEND_CODE_SUCCESS));
                } else
                    BitFlags.showToast(activity, ResponseStatus.current.message);
                break;
            case "BindQuickCrdPayBySdk":
                loadingDialog.dismiss();
                // Restored before branching, so the confirm button works again after every outcome
                // of the pay reply.
                sureButton.setEnabled(true);
                sureButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);

                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    ActivityNavigator.start(activity, SuccessActivity.class, extras);
                } else {
                    String errorMessage = ResponseStatus.current.message;
                    // BPG03182, BPG03188 and BPG03205 keep the user on this screen with the
                    // message in a dialog. Any other code writes errMsg into extras for
                    // FailureActivity.
                    switch (ResponseStatus.current.code) {
                        case "BPG03182":
                        case "BPG03188":
                        case "BPG03205":
                            unsupportedTipDialog.contentView.setText(errorMessage);
                            unsupportedTipDialog.show();
                            break;
                        default:
                            extras.putString("errMsg", errorMessage);
                            ActivityNavigator.start(activity, FailureActivity.class, extras);
                    }
                }
                break;
        }
    }
}
