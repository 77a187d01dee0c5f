package com.evbelor.hospital.common.zxingqrcode;

import app.scan.PermissionListener2;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import compress.ActivityResultDispatcher;

import com.evbelor.reactnative.common.ui.STCaptureActivity;

import java.util.Arrays;
import java.util.HashMap;

import tasks.s_2;
import tasks.u_2;

/**
 * 打开一个Activity调用zxingqrcode扫描二维码
 */
public class QRActivity extends AppCompatActivity {

    public ActivityResultLauncher<u_2> scanLauncher;

    /**
     * Static, so it is shared by all instances and outlives this activity.
     */
    public static PermissionListener2 scanListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must happen in onCreate, because AndroidX rejects registerForActivityResult once
        // the activity has reached STARTED.
        scanLauncher = registerForActivityResult(
                new s_2(),
                new ActivityResultDispatcher(this, 1)
        );

        // The scanner is launched straight from onCreate. This activity shows no UI of its own.
        u_2 options = new u_2();
        options.b = Arrays.asList("QR_CODE");

        HashMap<String, Object> map = options.a;
        map.put("PROMPT_MESSAGE", "将二维码放到中心");
        options.c = STCaptureActivity.class;
        map.put("BEEP_ENABLED", Boolean.TRUE);
        map.put("SCAN_ORIENTATION_LOCKED", Boolean.TRUE);
        scanLauncher.launch(options);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
