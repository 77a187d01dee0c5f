/*
 * Collects an 11-character phone number and an SMS code, asks for a code or runs a bind-login, and
 * hands the logged-in user back to the caller. Each click handler checks its input, fills a fresh
 * request from the fields and the extras' merchantId and mercUserNo, then calls reportEvent with
 * an action name and shows the loading dialog. onResponse and onErrorResponse later dismiss that
 * dialog. A successful login copies the user fields into extras and returns them with result code
 * 2. codeCountDown is created in loadData and must exist before a SendSmsCode reply arrives.
 */
package com.velrorio.pay.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.NetworkError;

import org.json.JSONObject;

import api.BindUserLoginRequest;
import api.SendSmsCodeRequest;

import account.UserInfo;

import timer.CodeCountDownTimer;

import util.BitFlags;

import status.ResponseStatus;

import codec.DoubleUtils;

/** 发送验证码界面 */
public class SDK_MsgLoginActivity extends CommonBaseActivity {

	/**
	 * Kept as a field because onResponse reads the parsed user from this request's response after
	 * the reply arrives.
	 */
	public BindUserLoginRequest loginRequest;
	public SendSmsCodeRequest sendCodeRequest;
	public CodeCountDownTimer codeCountDown;

	public EditText userNameInput;
	public EditText msgCodeInput;
	public Button loginButton;
	public TextView getCodeView;

	public String userName;
	public String msgCode;
	/**
	 * Set from extras in loadData; the value "1" makes the back key report result code 3.
	 */
	public String isExist;

	@Override
	public void initViews() {
		setContentView(R.layout.lkl_activity_msg_login);

		userNameInput = (EditText) findViewById(R.id.et_userName);
		msgCodeInput = (EditText) findViewById(R.id.et_msgCode);
		loginButton = (Button) findViewById(R.id.btn_login);
		getCodeView = (TextView) findViewById(R.id.tv_getCode);
	}

	@Override
	public void initData() {

	}

	@Override
	public void loadData() {
		isExist = extras.getString("isExist");
		// Built here so onResponse can start it after a code is sent and onStop can cancel it.
		codeCountDown = new CodeCountDownTimer(getCodeView,getResources().getColorStateList(
				R.color.lkl_gray), getResources().getColorStateList(R.color.basic_color));
	}

	@Override
	public void setupTitleBar() {
		setTitle("登录");
		findViewById(R.id.action_bar_back).setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				finish();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	public void setListeners() {
		loginButton.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				userName = userNameInput.getText().toString();
				msgCode = msgCodeInput.getText().toString();
				// verity all the el valid
				if (userName.length() != 11) {
					BitFlags.showToast(activity, "请输入11位手机号码");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				if (TextUtils.isEmpty(msgCode)) {
					BitFlags.showToast(activity, "请输入正确的验证码");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				// The button stays disabled until a BindUserLogin reply or an error callback turns
				// it back on, which blocks a second submit while one is pending.
				loginButton.setEnabled(false);
				loginButton.setBackgroundResource(R.drawable.lkl_bg_corner_btn_gray_more);

				loginRequest = new BindUserLoginRequest();
				loginRequest.request.mobileNo = userName;
				loginRequest.request.msgCode = msgCode;
				// These come from the extras this activity was started with; a missing key leaves
				// the field null.
				loginRequest.request.merchantId = extras.getString("merchantId");
				loginRequest.request.mercUserNo = extras.getString("mercUserNo");
				// The action name must match the onResponse case that handles the reply.
				reportEvent("BindUserLogin", DoubleUtils.toParams(loginRequest.request));
				loadingDialog.show();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		getCodeView.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				userName = userNameInput.getText().toString();
				// verity all the el valid
				if (userName.length() != 11) {
					BitFlags.showToast(activity, "请输入11位手机号码");
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				// Only the phone number is checked on this path; the SMS code field is not read.
				sendCodeRequest = new SendSmsCodeRequest();
				sendCodeRequest.request.mobileNo = userName;
				sendCodeRequest.request.merchantId = extras.getString("merchantId");
				sendCodeRequest.request.mercUserNo = extras.getString("mercUserNo");
				reportEvent("SendSmsCode", DoubleUtils.toParams(sendCodeRequest.request));
				// show loaing dialog
				loadingDialog.show();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	public void onResponse(String action, JSONObject response, String extra) {
		switch (action) {
		// 发送短信验证码
		case "SendSmsCode":
			// dismiss loading dialog
			loadingDialog.dismiss();
			// The status code and message come from ResponseStatus.current, not from the JSON
			// argument.
			if (TextUtils.equals("MHC00000", ResponseStatus.current.code)) {
				codeCountDown.start();
				BitFlags.showToast(activity, activity.getResources().getText(R.string.SEND_CODE_SUCCESS));
			} else {
				BitFlags.showToast(activity, ResponseStatus.current.message);
			}
			break;

		// 登入
		case "BindUserLogin":
			// dismiss loading dialog
			loadingDialog.dismiss();
			if (TextUtils.equals("MHC00000", ResponseStatus.current.code)) {
				// The user object is taken from the request's parsed response and then overwritten
				// field by field from the raw JSON; optString does not throw on absent keys.
				UserInfo user = ((BindUserLoginRequest.Response) loginRequest.response).user;
				user.mobileNo = response.optString("mobileNo");
				user.userName = response.optString("userName");
				user.authenFlg = response.optString("authenFlg");
				user.accLevel = response.optString("accLevel");
				user.idNo = response.optString("idNo");
				user.userNo = response.optString("userNo");
				
				// Each value is read back from the user object just filled, so extras carries the
				// JSON values under the same key names.
				extras.putString("mobileNo",((BindUserLoginRequest.Response) loginRequest.response).user.mobileNo);
				extras.putString("userName",((BindUserLoginRequest.Response) loginRequest.response).user.userName);
				extras.putString("authenFlg",((BindUserLoginRequest.Response) loginRequest.response).user.authenFlg);
				extras.putString("accLevel",((BindUserLoginRequest.Response) loginRequest.response).user.accLevel);
				extras.putString("idNo",((BindUserLoginRequest.Response) loginRequest.response).user.idNo);
				extras.putString("userNo",((BindUserLoginRequest.Response) loginRequest.response).user.userNo);
				extras.putBoolean("isLogin", true);
				Intent intent = getIntent();
				intent.putExtras(extras);
				// SDK_StartJarActivity handles result code 2 by replacing its extras with this
				// bundle and rebuilding its card list.
				setResult(2, intent);
				// close current activity
				finish();
			} else {
				BitFlags.showToast(activity, ResponseStatus.current.message);
			}
			// This runs on both branches; after finish() it only touches a closing activity.
			loginButton.setEnabled(true);
			loginButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
			break;
		default:
		}
	}

	@Override
	public void onErrorResponse(String action, NetworkError networkError, String ErrorCode) {
		// dismiss loading dialog
		loadingDialog.dismiss();
		// A network error on either request resets both buttons, whichever action failed.
		getCodeView.setEnabled(true);
		loginButton.setEnabled(true);
		loginButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		// With isExist "1", back reports result code 3, which SDK_StartJarActivity turns into a
		// close with payState "2"; otherwise no result is set. The key is consumed either way by
		// returning true.
		if(TextUtils.equals("1", isExist)){
			setResult(3);
		}
			finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// The timer is cancelled only when the activity is finishing, so going to the background
		// leaves it running.
		if (isFinishing() && codeCountDown != null) {
			codeCountDown.cancel();
		}
	}
}
