/*
 * Shows the details of a successful payment, taken from the launching Intent's extras, and returns
 * a result to the caller. The base onCreate calls initViews, setupTitleBar, loadData and
 * setListeners in order. Views are therefore bound before loadData fills them, and resultBundle is
 * built before the next button or back key can send it. Both exits attach payState "0" to the
 * original Intent, set result code 4 and finish.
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

public class SuccessActivity extends CommonBaseActivity {

    public TextView payAmount;
    public TextView payType;
    public TextView orderNumber;
    public Button nextButton;
    public Bundle resultBundle;

    @Override
    public final void initViews() {
        this.setContentView(R.layout.lkl_aty_success);
        this.payAmount =  this.findViewById(R.id.tv_payMoney);
        this.payType =  this.findViewById(R.id.tv_payType);
        this.orderNumber =  this.findViewById(R.id.tv_orderNum);
        this.nextButton =  this.findViewById(R.id.rb_next);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void loadData() {
        // extras is non-null because the base onCreate substitutes an empty Bundle, but individual
        // keys may be missing.
        String formattedAmount = AmountFormatter.format(this.extras.getString("totalAmount"));
        this.payAmount.setText(formattedAmount + "元");
        
        // Shows bank name followed by the card's last digits in parentheses, e.g. "ABC(1234)".
        String cardDetails = this.extras.getString("bnkName") + "(" + this.extras.getString("crdNoLast") + ")";
        this.payType.setText(cardDetails);
        
        this.orderNumber.setText(this.extras.getString("mercOrdNo"));
        
        this.resultBundle = new Bundle();
        // "0" marks this screen's outcome, whereas FailureActivity uses "1" with the same result
        // code 4.
        this.resultBundle.putString("payState", "0");
    }

    @Override
    public final void setupTitleBar() {
        setTitle("支付结果");
        // Without the back arrow, the only exits are the next button and the back key, which both
        // return the result.
        findViewById(R.id.action_bar_back).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onErrorResponse(String tag, NetworkError error, String message) {
    }

    @Override
    public final void onResponse(String responseType, JSONObject responseData, String tag) {
    }

    @Override
    public final void setListeners() {
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Intent intent = getIntent();
                intent.putExtras(resultBundle);
                // The same code 4 as the failure screen, so the caller must read payState to know
                // the outcome.
                setResult(4, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps the base onBackPressed from running, which would finish without
        // setting this result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = this.getIntent();
            intent.putExtras(this.resultBundle);
            this.setResult(4, intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
