/*
 * Starts a ZXing-based QR scan as soon as it is created, showing STCaptureActivity as the camera
 * screen with a centred prompt, a beep on success and locked orientation. The scan result comes
 * back through the ActivityResultLauncher, whose callback is an ActivityResultDispatcher built
 * with this activity and the value 1.
 */
package com.evbelor.hospital.common.zxingqrcode;

import app.scan.PermissionListener2;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import compress.ActivityResultDispatcher;

import com.evbelor.reactnative.common.ui.STCaptureActivity;

import java.util.Arrays;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * 打开一个Activity调用zxingqrcode扫描二维码
 */
public class QRActivity extends AppCompatActivity {

    public ActivityResultLauncher<ScanOptions> scanLauncher;

    public static PermissionListener2 scanListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // registerForActivityResult has to be called before the activity reaches the started
        // state, so the launcher is created in onCreate and not lazily.
        scanLauncher = registerForActivityResult(
                new ScanContract(),
                new ActivityResultDispatcher(this, 1)::onActivityResult
        );

        ScanOptions options = new ScanOptions();
        // Limiting formats to QR_CODE stops the scanner from decoding other barcode types.
        options.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));

        options.setPrompt("将二维码放到中心");
        options.setCaptureActivity(STCaptureActivity.class);
        options.setBeepEnabled(true);
        options.setOrientationLocked(true);
        scanLauncher.launch(options);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
