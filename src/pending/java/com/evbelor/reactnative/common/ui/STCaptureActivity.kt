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
        // The cast throws ClassCastException if the layout's view with this id is not a
        // DecoratedBarcodeView.
        barcodeScannerView = view as DecoratedBarcodeView


        captureManager = CaptureManager(this,barcodeScannerView)
        captureManager.initializeFromIntent(this.intent,savedInstanceState)

        // decode continuously through the scanner view's wrapped callback
        val decoratedView = captureManager.b
        val barcodeView = decoratedView.a
        val callback = captureManager.l
        // WrappedCallback is an inner class, so it is created through the decorated view instance.
        val wrappedCallback = decoratedView.WrappedCallback(callback)
        barcodeView.B = 2
        barcodeView.C = wrappedCallback
        barcodeView.k()

        findViewById<View>(R.id.floatingQRCodeButton).setOnClickListener {
            this@STCaptureActivity.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        captureManager.g_3 = true
        captureManager.h.a()
        captureManager.j.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first. The activity's default handling runs only if the
        // scanner view declines it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    override fun onPause() {
        super.onPause()
        captureManager.d()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code and grant results are passed on. The permission names are dropped.
        captureManager.onRequestPermissionsResult(
            requestCode,
            grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager.f()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the key initializeFromIntent reads back from savedInstanceState, so renaming it
        // loses the lock on recreation.
        outState.putInt("SAVED_ORIENTATION_LOCK", captureManager.c)
    }
}
