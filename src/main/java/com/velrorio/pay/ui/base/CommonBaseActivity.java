/*
 * Base for the payment screens. onCreate prepares the window and status bar, pushes the activity
 * onto ResultUtils.resultStack and makes sure extras and the loading dialog are non-null. It then
 * calls the subclass hooks in a fixed order: initViews, then network check, then setupTitleBar,
 * loadData and setListeners. Requests are cancelled under the class's simple-name tag on back
 * press, on destroy and from the back button wired by setupBackButton. The static handler's holder
 * is repointed to this activity on create and on resume.
 */
package com.velrorio.pay.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velrorio.pay.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.evbelor.webview.ResultUtils;

import util.BitFlags;

import status.ResponseStatus;

import net.AppConfig;
import net.EventReporter;
import net.ResponseListener;
import net.TelephonyHolder;

import config.ApiConfig;

import app.ui.activity.ActivityHolder;

import java.util.HashMap;
import java.util.Stack;

import dispatch.MainHandler;

import statusbar.StatusBarHelper;

import pay.ui.LoadingDialog;

public abstract class CommonBaseActivity extends Activity implements ResponseListener {

    /**
     * Two live instances of the same class get the same tag, so a cancel from one uses the same
     * key as the other.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * One handler is shared by every subclass; its holder refers to whichever activity was last
     * created or resumed.
     */
    public static final MainHandler handler = new MainHandler(Looper.getMainLooper());

    public CommonBaseActivity activity = null;
    public Bundle extras = null;
    public LoadingDialog loadingDialog = null;

    /**
     * Walks the tree depth-first, clearing background drawable callbacks, then empties each group.
     * AdapterView is skipped because it does not support removeAllViews, so its children are not
     * visited.
     */
    public void recycleView(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                recycleView(viewGroup.getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    public abstract void initData();
    public abstract void loadData();
    public abstract void setupTitleBar();
    public abstract void initViews();

    public final void setTitle(String str) {
        // Needs a layout with title_content, so it only works after initViews has set the content
        // view.
        TextView titleContent = (TextView) this.findViewById(R.id.title_content);
        titleContent.setText(str);
    }

    public final void reportEvent(String eventId, HashMap eventParams) {
        // The URL is built by plain concatenation: baseUrl, then eventId, then suffix.
        String url = ApiConfig.baseUrl + eventId + ApiConfig.suffix;
        EventReporter.report(this, eventId, this, eventParams, url, this.tag);
    }

    public final void checkNetwork() {
        // activity is assigned in onCreate before the first call, so it is set whenever this runs.
        Context context = this.activity;
        // lazily created shared ConnectivityManager
        if (TelephonyHolder.connectivityManager == null) {
            // Double-checked locking creates the shared manager only once, even if several threads
            // race here.
            synchronized (TelephonyHolder.class) {
                if (TelephonyHolder.connectivityManager == null) {
                    TelephonyHolder.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
            }
        }
        NetworkInfo activeNetworkInfo = TelephonyHolder.connectivityManager.getActiveNetworkInfo();
        // Shows a toast when there is no active network or it is unavailable or disconnected; it
        // only warns and does not stop loading.
        if (!(activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected())) {
            BitFlags.showShortToast(this.activity, "请检查网络");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (BitFlags.lastToast != null) {
            BitFlags.lastToast.cancel();
        }
        AppConfig.log(this.tag, Log.DEBUG, "取消请求");
        ResponseStatus.cancelRequests(this.tag);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before any content view is set, which happens later in initViews.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.activity = this;
        
        if (ResultUtils.instance == null) {
            ResultUtils.instance = ResultUtils.INSTANCE;
        }
        if (ResultUtils.resultStack == null) {
            ResultUtils.resultStack = new Stack<>();
        }
        ResultUtils.resultStack.add(this);
        
        // getExtras returns null when the Intent carried no extras, and that case is replaced with
        // an empty Bundle further down.
        this.extras = this.getIntent().getExtras();

        // translucent status bar with a white background view
        Activity statusBarActivity = this.activity;
        int statusBarColor = R.color.lkl_white;
        Window window = statusBarActivity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Makes the status bar translucent; the helper's view, when available, fills that area
        // with white.
        attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
        StatusBarHelper statusBarHelper = new StatusBarHelper(statusBarActivity);
        boolean statusBarAvailable = statusBarHelper.statusBarAvailable;
        if (statusBarAvailable) {
            statusBarHelper.statusBarView.setVisibility(View.VISIBLE);
        }
        if (statusBarAvailable) {
            statusBarHelper.statusBarView.setBackgroundResource(statusBarColor);
        }
        
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        
        if (this.loadingDialog == null) {
            // One dialog per instance, created before the subclass hooks run so they can use it.
            this.loadingDialog = new LoadingDialog(this.activity, R.style.loading_dialog);
        }
        
        // The order matters: views must exist before the title is set, data is loaded and
        // listeners are attached.
        initViews();
        handler.holder = new ActivityHolder(this);
        checkNetwork();
        setupTitleBar();
        loadData();
        setListeners();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (BitFlags.lastToast != null) {
            BitFlags.lastToast.cancel();
        }
        // Cancels this tag's requests even when the activity finishes by a path other than
        // onBackPressed.
        ResponseStatus.cancelRequests(this.tag);
    }

    @Override
    @SensorsDataInstrumented
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkNetwork();
        // Re-points the shared handler when returning to this screen, since another activity may
        // have taken it over.
        handler.holder = new ActivityHolder(this);
    }

    public abstract void setListeners();

    public final void setupBackButton() {
        // Subclasses must call this after their layout is set; layouts without a back view are
        // left untouched.
        if (this.findViewById(R.id.action_bar_back) != null) {
            this.findViewById(R.id.action_bar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Requests are cancelled before finishing, as onBackPressed does.
                    ResponseStatus.cancelRequests(CommonBaseActivity.this.tag);
                    CommonBaseActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
