/*
 * Runs the card-binding form: loadData reads card and user details from extras, shows the debit or
 * credit layout and reports the protocol-template request, whose reply fills the two protocol
 * links. The submit listener checks the inputs in a fixed order and stops at the first failure.
 * Once the agreement box is ticked, it encrypts the sensitive fields with encrypt into the shared
 * extras bundle before reporting the SMS request. Each request is reported under a message code
 * that onResponse switches on. A successful SMS reply forwards the same extras to
 * InputMessageCodeActivity, and both protocol links forward them to HtmlProtocolActivity.
 */
package com.velrorio.pay.ui.activity.cardPay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.NetworkError;

import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import pay.ui.NormalHintDialog;

import api.BindCardSmsApi;
import api.ProtocolTemplateApi;

import api.ProtocolInfo;

import codec.DoubleUtils;

import navigation.ActivityNavigator;

import util.BitFlags;

import status.ResponseStatus;

import pelladex.store.HashUtil;

/**
 * 名称: 绑卡
 */
@SuppressLint("DefaultLocale")
public class BindCardActivity extends CommonBaseActivity {


    public static final int DEFAULT_INDEX = 0x00000000;    // 初始值

    // 绑卡短信验证码请求
    public BindCardSmsApi bindSmsRequest;

    // 协议模板名称请求
    public ProtocolTemplateApi protocolRequest;


    public TextView bankNameView;
    public EditText masterNameInput;
    public EditText masterIdInput;
    public EditText masterTelInput;
    public EditText cvn2Input;                            // cvn2输入框
    public EditText expDateInput;                        // 信用卡有效期输入框
    public Button submitButton;
    public CheckBox agreeCheckBox;
    public TextView platformProtocolView;
    public TextView bankProtocolView;
    public LinearLayout creditLayout;                    // 信用卡填写四要素额布局
    public TextView cardTypeView;                        // 卡类型 借记卡/信用卡

    /**
     * Filled from the protocol-template reply in onResponse and read by the link listeners; they
     * stay null until a successful reply arrives.
     */
    public String platformProtocolName;
    public String platformProtocolPage;
    public String bankProtocolPage;
    public String bankProtocolName;

    public String bankName;
    public String masterName;
    public String masterId;
    public String masterTel;
    public String cvn2;
    public String expDate;                                // 有效期
    /**
     * Only ever compared against HashUtil.hash output, so a match needs the extras value in that
     * same hashed form.
     */
    public String idNo;                                // 用于判定输入的身份证是否为持卡人本人
    /**
     * Plain card number from extras; submit writes its ciphertext to the extras key "crdNo" but
     * leaves this field unchanged.
     */
    public String cardNo;
    /**
     * Card type code: "0" shows the debit layout, "1" the credit layout and makes expiry and cvn2
     * required at submit.
     */
    public String cardType;
    public String cardNoLast;
    /**
     * "1" locks the name field and turns on the ID ownership check, the same as isLogin being
     * true.
     */
    public String isExist;

    public boolean isLogin;                            // true 已登录 false 未登录
    /**
     * Shared by the ID-ownership mismatch message and the server message of a failed SMS request.
     */
    public NormalHintDialog tipDialog;


    @Override
    public final void initViews() {
        setContentView(R.layout.lkl_activity_bind_card);

        bankNameView = (TextView) findViewById(R.id.tv_bankName);
        masterNameInput = (EditText) findViewById(R.id.edt_masterName);
        masterIdInput = (EditText) findViewById(R.id.edt_masterID);
        masterTelInput = (EditText) findViewById(R.id.edt_masterTel);
        cvn2Input = (EditText) findViewById(R.id.et_cvn2);
        expDateInput = (EditText) findViewById(R.id.et_card_expdate);
        submitButton = (Button) findViewById(R.id.btn_submit);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        platformProtocolView = (TextView) findViewById(R.id.tv_lklProtocol);
        bankProtocolView = (TextView) findViewById(R.id.tv_bankProtocol);
        creditLayout = (LinearLayout) findViewById(R.id.ll_credit);
        cardTypeView = (TextView) findViewById(R.id.tv_card_type);
    }

    @Override
    public final void initData() {
    }

    /**
     * Reads the launch extras, so extras must be filled before this runs; the loading dialog shown
     * at the end stays up until onResponse dismisses it.
     */
    @Override
    public final void loadData() {
        String merchantId = extras.getString("merchantId");
        String mercUserNo = extras.getString("mercUserNo");
        bankName = extras.getString("bnkName");
        String bnkNo = extras.getString("bnkNo");
        cardNo = extras.getString("crdNo");
        cardType = extras.getString("crdTyp");
        cardNoLast = extras.getString("crdNoLast");
        isLogin = extras.getBoolean("isLogin");
        isExist = extras.getString("isExist");

        // Only "0" and "1" change the layout; any other cardType leaves the credit section and
        // type label as the layout file sets them.
        if (TextUtils.equals("0", cardType)) {
            creditLayout.setVisibility(View.GONE);
            cardTypeView.setText("借记卡");
        } else if (TextUtils.equals("1", cardType)) {
            creditLayout.setVisibility(View.VISIBLE);
            cardTypeView.setText("信用卡");
        }
        // E.g. bankName "Bank A" and cardNoLast "1234" show "Bank A(1234)"; a missing value prints
        // as "null".
        bankNameView.setText(bankName + "(" + cardNoLast + ")");


        // For a known user the holder name comes from extras and is locked, and idNo is loaded for
        // the ownership check at submit.
        if (isLogin || TextUtils.equals(isExist, "1")) {
            idNo = extras.getString("idNo");
            String name = extras.getString("userName");
            masterNameInput.setText(name);
            masterNameInput.setEnabled(false);
        }

        tipDialog = new NormalHintDialog(this, R.style.toast_dialog);
        protocolRequest = new ProtocolTemplateApi();
        // The message code passed here is the key onResponse switches on to handle the reply.
        reportEvent("GetProtocolTemplateName", DoubleUtils.toParams(protocolRequest.request));
        loadingDialog.show();
    }

    @Override
    public final void setupTitleBar() {
        String title = getResources().getString(R.string.title_add_bank);
        ((TextView) (findViewById(R.id.title_content))).setText(title);
        setupBackButton();
    }

    @Override
    public final void setListeners() {
        // Validation runs as one else-if chain: the first failing check shows its message and
        // leaves allTrue false, so later fields are not checked.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                boolean allTrue = true;
                // Reads the label text, which includes the card suffix, e.g. "Bank A(1234)", not
                // the bare bank name from extras.
                bankName = bankNameView.getText().toString();
                masterName = masterNameInput.getText().toString().trim();
                masterId = masterIdInput.getText().toString().trim();
                masterTel = masterTelInput.getText().toString().trim();
                if (TextUtils.isEmpty(bankName)) {
                    allTrue = false;
                    BitFlags.showToast(activity, "请选择发卡行");
                } else if (TextUtils.isEmpty(masterName)) {
                    allTrue = false;
                    BitFlags.showToast(activity, "持卡人姓名不能为空");
                } else if ((masterName.length() < 1) || (masterName.length() > 18)) {
                    allTrue = false;
                    BitFlags.showToast(activity, "请输入真实的姓名");
                } else {
                    // 姓名的每个字符都须为汉字
                    Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
                    boolean isChinese = true;
                    // Tests each character on its own against the range U+4E00 to U+9FA5; e.g.
                    // "张三" passes, while "张三A" or a name with a middle dot fails.
                    for (int index = 0; index < masterName.length(); index++) {
                        if (!pattern.matcher(masterName.substring(index, index + 1)).matches()) {
                            isChinese = false;
                        }
                    }
                    if (!isChinese) {
                        BitFlags.showToast(activity, "请输入中文姓名");
                        allTrue = false;
                    } else if (TextUtils.isEmpty(masterId)) {
                        allTrue = false;
                        BitFlags.showToast(activity, "身份证号不能为空");
                    } else if ((masterId.length() != 18) && (masterId.length() != 15)) {
                        allTrue = false;
                        BitFlags.showToast(activity, "身份证号输入不合法");
                    } else {
                        if ((masterId.endsWith("x")))    // 如果输入的小写x 编程大写X
                            masterId = masterId.replace("x", "X");
                        // Ownership check for known users: the typed ID is hashed and must equal
                        // idNo. When it ends in x or X, both case variants are hashed, so a stored
                        // hash of either form matches; an ID ending "123X" is hashed both as
                        // "...123x" and "...123X".
                        if (isLogin || TextUtils.equals(isExist, "1")) {
                            String ret4;
                            if (masterId.endsWith("x") || masterId.endsWith("X")) {
                                String ret1 = masterId.substring(0, masterId.length() - 1) + "x";
                                String ret2 = masterId.substring(0, masterId.length() - 1) + "X";
                                ret1 = HashUtil.hash(ret1);
                                ret2 = HashUtil.hash(ret2);
                                if ((!TextUtils.equals(idNo, ret1)) && (!TextUtils.equals(idNo, ret2))) {
                                    allTrue = false;
                                    // A mismatch shows the dialog rather than a toast and leaves
                                    // allTrue false, which skips the card and phone checks below.
                                    tipDialog.contentView.setText("请输入" + masterName + "本人的身份证号");
                                    tipDialog.show();
                                }
                            } else {
                                ret4 = HashUtil.hash(masterId);
                                if (!TextUtils.equals(idNo, ret4)) {
                                    allTrue = false;
                                    tipDialog.contentView.setText("请输入" + masterName + "本人的身份证号");
                                    tipDialog.show();
                                }
                            }
                        }

                        // Credit cards alone need a 4-character expiry and a 3-character cvn2;
                        // debit cards skip this block, so expDate and cvn2 keep their earlier
                        // values.
                        if (allTrue && TextUtils.equals("1", cardType)) {
                            expDate = expDateInput.getText().toString().trim();
                            cvn2 = cvn2Input.getText().toString().trim();
                            if (TextUtils.isEmpty(expDate)) {
                                allTrue = false;
                                BitFlags.showToast(activity, "有效期不能为空");
                            } else if (expDate.length() != 4) {
                                allTrue = false;
                                BitFlags.showToast(activity, "请输入4位有效期");
                            } else if (TextUtils.isEmpty(cvn2)) {
                                allTrue = false;
                                BitFlags.showToast(activity, "cvn2不能为空");
                            } else if (cvn2.length() != 3) {
                                allTrue = false;
                                BitFlags.showToast(activity, "请输入3位cvn2");
                            }
                        }

                        // The phone must be 11 characters starting with "1"; e.g. "13800000000"
                        // passes and "23800000000" fails.
                        if (allTrue) {
                            if (TextUtils.isEmpty(masterTel)) {
                                allTrue = false;
                                BitFlags.showToast(activity, "手机号不能为空");
                            } else if ((masterTel.length() != 11) || (!masterTel.startsWith("1"))) {
                                allTrue = false;
                                BitFlags.showToast(activity, "请输入真实的手机号");
                            }
                        }
                    }
                }

                // Valid input still needs the agreement box ticked before anything is encrypted or
                // sent.
                if (allTrue) {
                    if (agreeCheckBox.isChecked()) {
                        bindSmsRequest = new BindCardSmsApi();
                        // Credit fields are encrypted first; an empty result from encrypt marks
                        // failure and stops the chain, so no request is reported.
                        boolean cardInfoReady = true;
                        if (TextUtils.equals("1", cardType)) {
                            String encryptedCvn2 = encrypt(cvn2);
                            if (TextUtils.isEmpty(encryptedCvn2)) {
                                cardInfoReady = false;
                            } else {
                                extras.putString("cvn2", encryptedCvn2);
                                String encryptedExpDate = encrypt(expDate);
                                if (TextUtils.isEmpty(encryptedExpDate)) {
                                    cardInfoReady = false;
                                } else {
                                    extras.putString("crdExpDate", encryptedExpDate);
                                }
                            }
                        }
                        if (cardInfoReady) {
                            // Card number, phone and ID are encrypted in that order, each
                            // overwriting its extras key with ciphertext. The SMS request is
                            // reported only when all three succeed, and the name goes in plain
                            // under "usrName".
                            String encryptedCardNo = encrypt(cardNo);
                            if (!TextUtils.isEmpty(encryptedCardNo)) {
                                extras.putString("crdNo", encryptedCardNo);
                                String encryptedTel = encrypt(masterTel);
                                if (!TextUtils.isEmpty(encryptedTel)) {
                                    extras.putString("bnkPhone", encryptedTel);
                                    String encryptedId = encrypt(masterId);
                                    if (!TextUtils.isEmpty(encryptedId)) {
                                        extras.putString("idNo", encryptedId);
                                        extras.putString("usrName", masterName);
                                        reportEvent("BindQuickCrdSendSms", DoubleUtils.toParams(bindSmsRequest.request));
                                        loadingDialog.show();
                                    }
                                }
                            }
                        }
                        // Greyed and disabled after a submit with the box ticked; onResponse and
                        // onErrorResponse turn it back on.
                        submitButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_more);
                        submitButton.setEnabled(false);
                    } else {
                        BitFlags.showToast(activity, "请先阅读示例支付服务协议并同意");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both links pass the name and page from the protocol reply through extras to
        // HtmlProtocolActivity, which builds its URL from "protocolPage" and its title from
        // "protocolName".
        platformProtocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                extras.putString("protocolName", platformProtocolName);
                extras.putString("protocolPage", platformProtocolPage);
                ActivityNavigator.start(activity, HtmlProtocolActivity.class, extras);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bankProtocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                extras.putString("protocolName", bankProtocolName);
                extras.putString("protocolPage", bankProtocolPage);
                ActivityNavigator.start(activity, HtmlProtocolActivity.class, extras);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 以token末16位为密钥做AES加密，结果Base64编码；失败返回空串
    public final String encrypt(String text) {
        // The token is read from extras on each call, so each field is encrypted with whatever
        // token the bundle holds at that moment.
        String token = extras.getString("token");
        // A token shorter than 16 characters shows a reorder toast instead of encrypting.
        if (token.length() >= 16) {
            // E.g. the 20-character token "abcdefghij0123456789" gives the key "efghij0123456789";
            // the key bytes come from the default charset, and a byte length AES rejects ends in
            // the catch and returns "".
            String key = token.substring(token.length() - 16);
            try {
                IvParameterSpec ivSpec = new IvParameterSpec("1111111111111111".getBytes());
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
                // CBC with PKCS5 padding pads the input up to the next 16-byte multiple, e.g. a
                // 3-byte cvn2 becomes 16 bytes, which Base64 renders as 24 characters.
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                // NO_WRAP keeps the Base64 text on one line with no trailing newline.
                return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        BitFlags.showToast(activity, "订单数据异常,请重新下单");
        return "";
    }

    /**
     * Result code 4 from an activity started from here is forwarded with its data and this screen
     * closes, passing the code on to the screen that started this one.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 4) {
            setResult(4, data);
            finish();
        }
    }

    /**
     * Every reply, whatever its code, first restores the blue, enabled submit button.
     */
    @Override
    public final void onResponse(String msgCode, JSONObject response, String result) {
        submitButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
        submitButton.setEnabled(true);
        switch (msgCode) {
            case "GetProtocolTemplateName":
                loadingDialog.dismiss();
                // Success is judged by ResponseStatus.current.code, not by the response argument;
                // only "MHC00000" takes the success branch.
                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    ProtocolInfo info = protocolRequest.response.protocolInfo;
                    // The four JSON values are copied into protocolInfo first and then read back
                    // into the fields; optString gives "" for a missing key.
                    info.platformProtocolPage = response.optString("lklProtocolPage");
                    info.platformProtocolName = response.optString("lklProtocolName");
                    info.bankProtocolPage = response.optString("bankProtocolPage");
                    info.bankProtocolName = response.optString("bankProtocolName");
                    platformProtocolName = protocolRequest.response.protocolInfo.platformProtocolName;
                    platformProtocolView.setText("《" + platformProtocolName + "》");
                    platformProtocolPage = protocolRequest.response.protocolInfo.platformProtocolPage;
                    bankProtocolName = protocolRequest.response.protocolInfo.bankProtocolName;
                    // An empty bank protocol name hides that link, and bankProtocolPage is then
                    // not updated.
                    if (TextUtils.isEmpty(bankProtocolName)) {
                        bankProtocolView.setVisibility(View.GONE);
                    } else {
                        bankProtocolView.setText("《" + bankProtocolName + "》");
                        bankProtocolPage = protocolRequest.response.protocolInfo.bankProtocolPage;
                        bankProtocolView.setVisibility(View.VISIBLE);
                    }
                } else {
                    BitFlags.showToast(this, ResponseStatus.current.message);
                }
                break;
            case "BindQuickCrdSendSms":
                loadingDialog.dismiss();
                if ("MHC00000".equals(ResponseStatus.current.code)) {
                    // The same extras, now holding the ciphertext fields, go on to the code-entry
                    // screen.
                    ActivityNavigator.start(activity, InputMessageCodeActivity.class, extras);
                } else {
                    tipDialog.contentView.setText(ResponseStatus.current.message);
                    tipDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * A network failure hides the loading dialog and re-enables submit but shows no message.
     */
    @Override
    public final void onErrorResponse(String msgCode, NetworkError e, String result) {
        loadingDialog.dismiss();
        submitButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
        submitButton.setEnabled(true);
    }

}//END
