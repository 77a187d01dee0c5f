/*
 * Shows one merchant name. initViews inflates the layout and finds the TextView, and loadData then
 * writes the "mercCnm" string from the extras into it, so loadData needs initViews to have run
 * first. The back button in the title bar finishes the activity, and the remaining callbacks are
 * empty.
 */
package com.velrorio.pay.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.velrorio.pay.ui.base.CommonBaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.NetworkError;

import org.json.JSONObject;

public class SDK_MercNameActivity extends CommonBaseActivity {

	public TextView tvMercName;
	
	@Override
	public void initViews() {
		setContentView(R.layout.lkl_activity_merc_name);
		
		tvMercName  = (TextView)findViewById(R.id.tv_mercName);
	}

	@Override
	public void initData() {

	}

	@Override
	public void loadData() {
		// A missing key gives null from getString, and setText(null) leaves the field empty rather
		// than throwing.
		String mercCnm   = extras.getString("mercCnm");
		tvMercName.setText(mercCnm);
	}

	@Override
	public void setupTitleBar() {
		setTitle("商户名称");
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
		
	}

	@Override
	public void onErrorResponse(String action, NetworkError networkError, String ErrorCode) {
		
	}

	@Override
	public void onResponse(String action, JSONObject response, String extra) {
		
	}

}
