/*
 * Runs the card payment screen: it either lists the user's bound cards or sends the user to card
 * entry, and it stores the outcome in ResultWaiter before finishing. loadData picks the path from
 * the isExist and isLogin extras. showCardList builds the views, dialogs and adapter and then
 * queries the bound cards. Tapping a card fills a PwdDialog whose buttons get listener objects
 * holding this activity. Server replies come back through onResponse by action name, and child
 * activities report through onActivityResult result codes, most of which end in closeWithPayState.
 */
package com.velrorio.pay.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.activity.cardPay.InputCardNoActivity;
import com.velrorio.pay.ui.activity.payResult.FailureActivity;
import com.velrorio.pay.ui.activity.payResult.SuccessActivity;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.velrorio.pay.utils.ui.SwipeListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.NetworkError;

import java.util.ArrayList;

import pay.ui.BankCardAdapter;
import pay.ui.NormalHintDialog;
import pay.ui.PwdDialog;

import org.json.JSONException;
import org.json.JSONObject;

import api.CardListResponse;
import api.QueryBindCardRequest;
import api.SendSmsCodeRequest;

import com.velrorio.pay.model.BankCard;

import codec.DoubleUtils;

import pay.session.BindCardClickListener;
import pay.session.DismissClickListener;
import pay.session.MercNameClickListener;
import pay.session.ResultWaiter;
import pay.session.SendSmsClickListener;

import navigation.ActivityNavigator;

import timer.CodeCountDownTimer;

import status.ResponseStatus;

import util.BitFlags;

import format.AmountFormatter;

public class SDK_StartJarActivity extends CommonBaseActivity {

	public QueryBindCardRequest queryCardRequest;
	public SendSmsCodeRequest sendCodeRequest;
	public CodeCountDownTimer codeCountDown;

	public SwipeListView cardListView;
	public BankCardAdapter cardListAdapter;
	public TextView refreshView;
	public Button addCardButton;
	public static final int defaultPosition = 0;

	/**
	 * Replaced by each query response; item clicks index into it by position, so it must stay in
	 * step with the adapter's cards.
	 */
	public ArrayList<BankCard> cardList;
	public CardListResponse cardListResponse;

	public PwdDialog payDialog;
	public NormalHintDialog errorDialog;

	/**
	 * Read from extras in showCardList and formatted into the pay dialog on each card tap.
	 */
	public String totalAmount;

	@Override
	public void initViews() {
		setContentView(R.layout.lkl_activity_order_info);
	}

	@Override
	public void initData() {

	}

	@Override
	@SuppressLint("InflateParams")
	public void loadData() {
		String isExist = extras.getString("isExist");
		Boolean isLogin = extras.getBoolean("isLogin");
		// Both conditions must hold; getBoolean gives false for an absent key, so a launch without
		// isLogin goes to InputCardNoActivity.
		if (TextUtils.equals("1", isExist) && isLogin) {
			showCardList();
		} else {
			ActivityNavigator.start(activity, InputCardNoActivity.class, extras);
		}
	}

	@Override
	public void setupTitleBar() {
		setTitle("银行卡");
		findViewById(R.id.action_bar_back).setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				// The back button, the back key and result codes 3, 5 and 6 all close with
				// payState "2"; only result code 4 passes the child's own extras.
				Bundle noticeExtrsa = new Bundle();
				noticeExtrsa.putString("payState", "2");
				closeWithPayState(noticeExtrsa);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	public void setListeners() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Bundle noticeExtrsa = new Bundle();
			noticeExtrsa.putString("payState", "2");
			closeWithPayState(noticeExtrsa);
			break;
		default:
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The bundle goes into the ResultWaiter singleton before finish(), so the result is stored
	 * before the activity closes.
	 */
	public void closeWithPayState(Bundle args) {
		// set result to wait
		ResultWaiter.getInstance().setResult(args);

		// close current activity
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bundle noticeExtrsa;
		switch (resultCode) {
		// Code 2 brings back the bundle a child returned; replacing extras and calling
		// showCardList rebuilds the views and reloads the cards. data must be non-null here.
		case 2:
			extras = data.getExtras();
			showCardList();
			break;
		case 3:
		case 5:
			noticeExtrsa = new Bundle();
			noticeExtrsa.putString("payState", "2");
			closeWithPayState(noticeExtrsa);
			break;
		// Code 4 forwards the child's extras as the final result, closing the pay dialog first if
		// one was created.
		case 4:
			if (payDialog != null)
				payDialog.dismiss();
			closeWithPayState(data.getExtras());
			break;
		case 6:
			payDialog.dismiss();
			noticeExtrsa = new Bundle();
			noticeExtrsa.putString("payState", "2");
			closeWithPayState(noticeExtrsa);
			break;
		default:
		}
	}

	@Override
	public void onResponse(String action, JSONObject response, String extra) {
		switch (action) {
		// 查询绑定银行卡
		case "QryBindCrdInfo":
			loadingDialog.dismiss();
			if ("MHC00000".equals(ResponseStatus.current.code)) {
				try {
					payDialog.dismiss();

					// Parsing fills the request's response, whose data.cards becomes cardList; a
					// JSONException only prints the trace, and since it is thrown before the
					// clear, the old list stays on screen.
					queryCardRequest.response.parse(response);
					cardList = (ArrayList<BankCard>) ((QueryBindCardRequest.Response) queryCardRequest.response).data.cards;
					refreshView.setVisibility(View.GONE);
					// The adapter list is cleared and refilled from cardList so item positions
					// match cardList indices.
					cardListAdapter.cards.clear();
					cardListAdapter.notifyDataSetChanged();
					cardListAdapter.cards.addAll(cardList);
					cardListAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// Any other status shows the refresh view, which re-runs queryBindCard when
				// tapped.
				refreshView.setVisibility(View.VISIBLE);
				BitFlags.showToast(activity, ResponseStatus.current.message);
			}
			break;
		// 发送银行卡短信
		case "SendSmsCode":
			// dismiss loading dialog
			loadingDialog.dismiss();
			if (TextUtils.equals("MHC00000", ResponseStatus.current.code)) {
				BitFlags.showToast(activity, activity.getResources().getText(R.string.SEND_CODE_SUCCESS));
				codeCountDown.start();
			} else {
				BitFlags.showToast(activity, ResponseStatus.current.message);
			}
			break;
		// 删除银行卡
		case "DeleteBindCrd":
			loadingDialog.dismiss();
			if ("MHC00000".equals(ResponseStatus.current.code)) {
				// After a delete the list is queried again rather than edited locally.
				queryBindCard();
				BitFlags.showToast(activity, "删卡成功");
			} else {
				BitFlags.showToast(activity, ResponseStatus.current.message);
			}
			break;
		case "BindQuickCrdPayBySdk":
			loadingDialog.dismiss();
			if ("MHC00000".equals(ResponseStatus.current.code)) {
				payDialog.dismiss();
				// SuccessActivity gets the current extras, which include bnkName and crdNoLast set
				// on the card tap.
				ActivityNavigator.start(activity, SuccessActivity.class, extras);
			} else {
				// The commit button is turned back on so a retry is possible; the codes below
				// decide whether the pay dialog stays open.
				payDialog.commitButton.setEnabled(true);
				payDialog.commitButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
				String msg = ResponseStatus.current.message;
				switch (ResponseStatus.current.code) {
				// MHC10011 gets a fixed prompt and the three BPG codes show the server message,
				// all keeping the pay dialog open. Any other code closes it and opens
				// FailureActivity with the message under errMsg.
				case "MHC10011":
					errorDialog.contentView.setText("请先获取短信验证码");
					errorDialog.show();
					break;
				case "BPG03182":
				case "BPG03188":
				case "BPG03205":
					errorDialog.contentView.setText(msg);
					errorDialog.show();
					break;
				default:
					payDialog.dismiss();
					extras.putString("errMsg", msg);
					ActivityNavigator.start(activity, FailureActivity.class, extras);
					break;
				}
			}
			break;
		default:
		}

	}

	@Override
	public void onErrorResponse(String action, NetworkError networkError, String ErrorCode) {
		// dismiss loading dialog
		loadingDialog.dismiss();
		// Only card-query and payment errors get extra handling; other actions only lose the
		// loading dialog.
		switch (action) {
		// 查询银行卡
		case "QryBindCrdInfo":
			refreshView.setVisibility(View.VISIBLE);
			break;
		case "BindQuickCrdPayBySdk":
			payDialog.commitButton.setEnabled(true);
			payDialog.commitButton.setBackgroundResource(R.drawable.lkl_bg_corner_lkl_blue);
			break;
		default:
		}

	}

	// ------------------------自定义代码--------------------------------//

	// 查询绑定卡
	public void queryBindCard() {
		// A new request each time, so onResponse parses into the latest query's response.
		queryCardRequest = new QueryBindCardRequest();

		queryCardRequest.request.merchantId = extras.getString("merchantId");
		queryCardRequest.request.mercUserNo = extras.getString("mercUserNo");
		// The action name matches the cases in onResponse and onErrorResponse.
		reportEvent("QryBindCrdInfo", DoubleUtils.toParams(queryCardRequest.request));

		loadingDialog.show();
	}

	public void showCardList() {
		String userNo = extras.getString("userNo");
		totalAmount = extras.getString("totalAmount");
		
		// Views and dialogs are built here rather than in initViews, so only this path creates
		// them; item clicks and the response handlers depend on them.
		payDialog = new PwdDialog(this, R.style.toast_dialog);
		errorDialog = new NormalHintDialog(this, R.style.toast_dialog);
		refreshView = (TextView) findViewById(R.id.tv_refresh);
		cardListView = (SwipeListView) findViewById(R.id.lv_payWay);
		addCardButton = (Button) findViewById(R.id.btn_addCard);
		cardList = new ArrayList<BankCard>();
		
		cardListView.setDeleteAble(false);
		cardListAdapter = new  BankCardAdapter(activity,cardListView.getRightViewWidth());
		cardListView.setAdapter(cardListAdapter);

		// The query starts before the listeners are attached, and its reply arrives through
		// onResponse.
		queryBindCard();

		addCardButton.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				ActivityNavigator.start(activity, InputCardNoActivity.class, extras);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// ----------------弹出dialog-----------------//

		cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// arg2 is the tapped position, used directly as an index into cardList.
				final BankCard card = cardList.get(arg2);
				extras.putString("bnkName", card.bankName);
				extras.putString("crdNoLast", card.cardNoLast);
				// A new countdown is bound to the dialog's code view on every tap, and it replaces
				// the one onStop would cancel.
				codeCountDown = new CodeCountDownTimer(payDialog.getCodeView,
						getResources().getColorStateList(R.color.lkl_gray),
						getResources().getColorStateList(R.color.basic_color));

				// set dialog data
				payDialog.payMoneyView.setText(AmountFormatter.format(totalAmount));
				payDialog.mercNameView.setText(extras.getString("mercCnm"));
				String cardType = "";
					// Only "0" and "1" get a label; for example, bank name B, cardType "1" and
					// cardNoLast 1234 show as B, the credit label, then (1234), while an unknown
					// type shows B(1234).
					switch (card.cardType) {
					case "0":
						cardType = "借记卡";
						break;
					case "1":
						cardType = "信用卡";
						break;
					default:
					}
				payDialog.payTypeView.setText(new StringBuilder().append(card.bankName)
						.append(cardType).append("(").append(card.cardNoLast).append(")")
						.toString());
				payDialog.bankPhoneView.setText(card.bankPhone);
				// Clears the code field so a code typed for an earlier card is not submitted
				// again.
				payDialog.msgCodeInput.setText("");
				payDialog.show();
				// Each listener receives this activity, and new instances replace those set on the
				// previous tap.
				payDialog.payTypeLayout.setOnClickListener(new DismissClickListener(
						SDK_StartJarActivity.this));
				payDialog.mercNameLayout.setOnClickListener(new MercNameClickListener(
						SDK_StartJarActivity.this));
				payDialog.getCodeView.setOnClickListener(new SendSmsClickListener(SDK_StartJarActivity.this));
				payDialog.commitButton.setOnClickListener(new BindCardClickListener(SDK_StartJarActivity.this));

				SensorsDataAutoTrackHelper.trackListView(arg0, arg1, arg2);
			}
		});

		refreshView.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				queryBindCard();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// As in the login screen, the countdown is cancelled only when the activity is finishing.
		if (isFinishing() && codeCountDown != null) {
			codeCountDown.cancel();
		}
	}
}
