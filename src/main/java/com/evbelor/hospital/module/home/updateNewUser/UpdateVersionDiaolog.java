/*
 * Shows an update prompt built from an UpdateVersionData. onCreate inflates the layout. initView
 * then puts the version into the title, lists the description lines and hides the close row when
 * isOptional is "0". onClick wires the update and close buttons. The update button opens the
 * download URL through a browser chooser and dismisses the dialog only for optional updates, while
 * the close button always dismisses it. Both clicks are reported to the Sensors Data tracker.
 */
package com.evbelor.hospital.module.home.updateNewUser;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evbelor.hospital.module.home.R;

public class UpdateVersionDiaolog extends Dialog {

    private ListView listView;
    private TextView textView;
    private TextView btnView;
    private Context mContext;
    private LinearLayout closeLayout;
    private ImageView closeBtn;

    private UpdateVersionData mUpdateVersionData;

    /**
     * Makes the window full width, centered, transparent and not cancelable, so back presses and
     * outside touches do not close it.
     */
    public UpdateVersionDiaolog(Context context, UpdateVersionData versionData) {
        super(context);
        this.mContext = context;
        this.mUpdateVersionData = versionData;

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        this.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.colorTransparent);
    }

    /**
     * Applies the given theme and sets only the context, without the window setup or version data
     * that the other constructor provides.
     */
    public UpdateVersionDiaolog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initView();
        onClick();
    }

    public void initView() {

        // Any exception in these steps is only printed and stops the remaining lookups, so the
        // later fields stay null.
        try {
            textView = findViewById(R.id.update_title);
            textView.setText("版本更新啦(" + mUpdateVersionData.getAppVersion() + ")");

            listView = findViewById(R.id.update_listview);


            // If getVersionDescArr returns null, the list is left without an adapter.
            if (mUpdateVersionData.getVersionDescArr() != null) {
                ArrayAdapter<String> updateAdapter = new ArrayAdapter<String>(mContext, R.layout.dialog_update_item, mUpdateVersionData.getVersionDescArr());
                listView.setAdapter(updateAdapter);
            }

            closeLayout = findViewById(R.id.cancel_button_layout);
            btnView = findViewById(R.id.update_version);
            closeBtn = findViewById(R.id.update_delete);

            if ("0".equals(mUpdateVersionData.getIsOptional())) { // 0 强制升级  1：可选升级

                // Only the exact string "0" hides the close row; "1", null or any other value
                // leaves it shown.
                closeLayout.setVisibility(View.GONE);

                //隐藏 关闭键
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick() {
        btnView.setOnClickListener(view -> onUpdateClick(view));

        // 关闭按钮
        closeBtn.setOnClickListener(view -> onCloseClick(view));

    }

    // 打开下载地址，强制升级时弹窗保持显示
    @SensorsDataInstrumented
    private void onUpdateClick(View view) {
        openBrowser(mContext, mUpdateVersionData.getUrl());
        // Any value other than "0", including null, counts as optional here and dismisses the
        // dialog.
        if (!"0".equals(mUpdateVersionData.getIsOptional())) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url)); // url为要跳转的网址
        // The chooser starts only when some activity can handle the view intent. Otherwise a short
        // toast asks the user to download a browser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /** A click on one of the dialog's buttons, as the app's shared click listeners hand it on. */
    public static void handleClick(UpdateVersionDiaolog dialog, View view) {
        // Any view other than the update button, including the close image, takes the close path
        // and dismisses the dialog.
        if (view == dialog.btnView) {
            dialog.onUpdateClick(view);
        } else {
            dialog.onCloseClick(view);
        }
    }
}
