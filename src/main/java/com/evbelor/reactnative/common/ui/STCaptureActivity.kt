/*
 * Hosts a barcode scanner screen built on the ZXing embedded CaptureManager. The manager is
 * configured from the launching intent and the saved state. Every lifecycle, key, permission and
 * state-saving event is then forwarded to it. A floating button leaves the screen through the
 * normal back path.
 */
package com.evbelor.reactnative.common.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.evbelor.reactnative.common.R

class STCaptureActivity:AppCompatActivity() {

    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var captureManager: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.st_capture)

        var view =findViewById<View>(R.id.rn_zxing_barcode_scanner)
        // The cast throws if the layout id does not point to a DecoratedBarcodeView.
        barcodeScannerView = view as DecoratedBarcodeView


        captureManager = CaptureManager(this,barcodeScannerView)
        captureManager.initializeFromIntent(this.intent,savedInstanceState)

        // decode one code through the scanner view's wrapped callback
        captureManager.decode()

        findViewById<View>(R.id.floatingQRCodeButton).setOnClickListener {
            this@STCaptureActivity.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first, and the default handling runs only if the scanner
        // view does not consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    /**
     * Forwarded so the capture manager can act on the answer to its permission request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so the next onCreate can hand the state back to initializeFromIntent.
        captureManager.onSaveInstanceState(outState)
    }
}
