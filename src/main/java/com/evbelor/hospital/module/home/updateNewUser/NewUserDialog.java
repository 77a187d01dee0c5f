/*
 * Shows a full-width, centered dialog that cannot be cancelled and lists four fixed entries
 * through NewUserAdapter. The constructor sets up the window. onCreate then inflates the layout,
 * fills the list, looks up the views and wires the click listeners, in that order. Both buttons
 * dismiss the dialog and report the click to the Sensors Data tracker.
 */
package com.evbelor.hospital.module.home.updateNewUser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evbelor.hospital.module.home.R;

import java.util.ArrayList;
import java.util.List;

public class NewUserDialog extends Dialog {

    private ListView listView;
    private TextView textView;
    private ImageView cancleView;

    private List<NewUserData> newUserDatas = new ArrayList<>();
    private Context mContext;

    public NewUserDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        // Back presses and outside touches will not close it, so only the two buttons can dismiss
        // it.
        this.setCancelable(false);
        window.setBackgroundDrawableResource(R.color.colorTransparent);
    }

    /**
     * Appends four entries to the shared list. It must run before initView builds the adapter over
     * that same list.
     */
    private void initNewuserDec() {
        NewUserData newuser1 = new NewUserData("1:更新了更新了更新了", R.mipmap.update_newuserwelfare_select);
        newUserDatas.add(newuser1);

        NewUserData newuser2 = new NewUserData("2:更新了更新了更新了", R.mipmap.update_newuserwelfare_select);
        newUserDatas.add(newuser2);

        NewUserData newuser3 = new NewUserData("3:更新了更新了更新了", R.mipmap.update_newuserwelfare_select);
        newUserDatas.add(newuser3);

        NewUserData newuser4 = new NewUserData("4:更新了更新了更新了", R.mipmap.update_newuserwelfare_select);
        newUserDatas.add(newuser4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches it. onClick comes
        // last because it uses the views that initView found.
        setContentView(R.layout.dialog_newuser);
        initNewuserDec();
        initView();
        onClick();

    }

    public void initView() {
        listView = findViewById(R.id.newuser_listview);
        NewUserAdapter newUserAdapter = new NewUserAdapter(mContext, R.layout.dialog_newuser_item, newUserDatas);
        listView.setAdapter(newUserAdapter);


        textView = findViewById(R.id.newuser_btn);
        cancleView = findViewById(R.id.newuser_delete);
    }


    public void onClick() {
        textView.setOnClickListener(view -> onConfirmClick(view));

        // 关闭按钮
        cancleView.setOnClickListener(view -> onCancelClick(view));
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    /** A click on one of the dialog's buttons, as the app's shared click listeners hand it on. */
    public static void handleClick(NewUserDialog dialog, View view) {
        // Any view other than the confirm text view, including the close image, takes the cancel
        // path. Both paths dismiss the dialog and track the click.
        if (view == dialog.textView) {
            dialog.onConfirmClick(view);
        } else {
            dialog.onCancelClick(view);
        }
    }
}
