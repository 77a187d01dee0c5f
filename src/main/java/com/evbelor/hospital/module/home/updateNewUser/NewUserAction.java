/*
 * Decides whether to show the new-user dialog, and shows it. checkIsNewUser checks the session and
 * the ISNEWUSER flag in the default shared preferences, then hands a message with what 0 or 1
 * straight to mHandler. The handler acts only on 0, and it does so by posting the creation of a
 * NewUserDialog to the UI thread. The singleton holds the application context that both the
 * preference reads and the dialog use, so getInstance must run before any other call.
 */
package com.evbelor.hospital.module.home.updateNewUser;

import app.session.SessionManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.ThreadUtils;

@SuppressLint("HandlerLeak")
public class NewUserAction<mHandler> {
    private Context context;
    private static NewUserAction updateVersionAction;


    /**
     * Creates the instance lazily without locking, and replaces the stored context with the
     * application context on every call.
     */
    public static NewUserAction getInstance(Context context) {
        if (updateVersionAction == null) {
            updateVersionAction = new NewUserAction();
        }
        updateVersionAction.context = context.getApplicationContext();
        return updateVersionAction;
    }


    public void checkIsNewUser() {

        if (SessionManager.INSTANCE.isSessionValid() && isNotShow()) {
            Message message = Message.obtain();
            message.what = 0;
            // handleMessage is called directly, so it runs on the calling thread instead of going
            // through the message queue.
            mHandler.handleMessage(message);

            setISNewUserSP();
        } else {
            Message message = Message.obtain();
            message.what = 1;
            mHandler.handleMessage(message);
        }
    }



    //判断是不是第一次打开,保存在本地打开过就不显示
    public boolean isNotShow() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key defaults to true, so the method returns false. It returns true only when
        // the key is stored as false, and then writes that same false value back.
        boolean has = sharedPreferences.getBoolean("ISNEWUSER", true);

        if (has) {
            return false;
        } else {//保存在本地打开过就不显示
            sharedPreferences.edit().putBoolean("ISNEWUSER",
                    false).apply();

            return true;
        }
    }

    public void setISNewUserSP() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean has = sharedPreferences.getBoolean("ISNEWUSER", false);

        if (has) {
            sharedPreferences.edit().putBoolean("ISNEWUSER",
                    true).apply();

        }
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                showDialog();
            }
        }
    };

    public void showDialog(){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {//新功能
                String version = "1:修复了bug" + "\n\n" + "2:新增了功能" + "\n\n" + "3:更新了ui";
                String[] strings = version.split("\n\n");

                NewUserDialog newUserDialog = new NewUserDialog(context);
                newUserDialog.show();

            }
        });
    }


}
