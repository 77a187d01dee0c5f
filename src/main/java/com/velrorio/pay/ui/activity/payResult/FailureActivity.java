/*
 * Shows the details of a failed payment, taken from the launching Intent's extras, and returns a
 * result to the caller. CommonBaseActivity.onCreate runs initViews, setupTitleBar, loadData and
 * setListeners in that order. That order means the views bound in initViews exist when loadData
 * fills them, and resultBundle exists before the button or back key can use it. Both exits attach
 * payState "1" to the original Intent, set result code 4 and finish.
 */
package com.velrorio.pay.ui.activity.payResult;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.NetworkError;

import org.json.JSONObject;

import format.AmountFormatter;

public class FailureActivity extends CommonBaseActivity {

    public TextView payAmount;
    public TextView payType;
    public TextView orderNumber;
    public TextView failReason;
    public Button confirmButton;
    public Bundle resultBundle;

    @Override
    public final void initViews() {
        this.setContentView(R.layout.lkl_aty_failure);
        this.payAmount =  this.findViewById(R.id.tv_payMoney);
        this.payType =  this.findViewById(R.id.tv_payType);
        this.orderNumber =  this.findViewById(R.id.tv_orderNum);
        this.failReason =  this.findViewById(R.id.tv_failReason);
        this.confirmButton =  this.findViewById(R.id.btn_sure);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadData() {
        // extras is never null here because the base onCreate replaces a missing Bundle with an
        // empty one, but any key may be absent.
        String amount = AmountFormatter.format(this.extras.getString("totalAmount"));
        this.payAmount.setText(amount + "元");
        // Joins bank name and last card digits, so bnkName "ABC" with crdNoLast "1234" shows
        // "ABC(1234)".
        String lastFourDigits = this.extras.getString("bnkName") + "(" + this.extras.getString("crdNoLast") + ")";
        this.payType.setText(lastFourDigits);
        this.orderNumber.setText(this.extras.getString("mercOrdNo"));
        this.failReason.setText(this.extras.getString("errMsg"));
        this.resultBundle = new Bundle();
        // "1" is the failure screen's payState, while SuccessActivity puts "0"; the caller tells
        // the two apart by this value because both use the same result code.
        this.resultBundle.putString("payState", "1");
    }

    @Override
    public final void setupTitleBar() {
        CommonBaseActivity commonActivity = (CommonBaseActivity) this;
        commonActivity.setTitle("支付结果");
        // Hiding the back arrow leaves only the confirm button and the back key as exits, and both
        // set the result.
        commonActivity.findViewById(R.id.action_bar_back).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void setListeners() {
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = getIntent();
                intent.putExtras(resultBundle);
                // Result code 4 is shared with SuccessActivity.
                setResult(4, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key with true stops the default handling and the base onBackPressed,
        // which would finish without this result; requests are still cancelled in onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = this.getIntent();
            intent.putExtras(this.resultBundle);
            this.setResult(4, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This screen makes no network calls, so both callbacks are empty.
     */
    @Override
    public final void onErrorResponse(String tag, NetworkError error, String message) {
    }

    @Override
    public final void onResponse(String responseKey, JSONObject responseData, String messageResid) {
    }
}
