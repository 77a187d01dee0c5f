/*
 * Turns page JavaScript alert and confirm calls into native AlertDialogs built on the H5View's
 * context, and forwards load progress to the H5View. Each dialog button settles the pending
 * JsResult first and then reports the click to the analytics helper.
 */
package com.evbelor.webview.view

import android.app.Activity
import android.app.AlertDialog
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.webview.R

internal class DialogChromeClient(private val h5View: H5View) : WebChromeClient() {
    /**
     * Returning true tells WebView the alert is handled here, so the page's script stays blocked
     * until result.confirm() runs; the dialog is shown only when mContext is an Activity.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder = AlertDialog.Builder(h5View.mContext)
        builder.setTitle("Alert")
        builder.setMessage(message)
        builder.setPositiveButton(R.string.webview_ok
        ) { dialog, which ->
            result.confirm()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        // Not cancelable, so the OK button is the only path that confirms the alert's result.
        builder.setCancelable(false)
        if(h5View.mContext is Activity){
            builder.create().show()
        }
        return true
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        val builder = AlertDialog.Builder(h5View.mContext)
        builder.setTitle("Confirm")
        // Dismissing with back or an outside touch cancels the result, so the page's confirm()
        // sees false instead of waiting.
        builder.setOnCancelListener { result.cancel() }
        builder.setMessage(message)
        builder.setPositiveButton(R.string.webview_ok
        ) { dialog, which ->
            result.confirm()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        builder.setNegativeButton(R.string.webview_cancel
        ) { dialog,which ->
            result.cancel()
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        if(h5View.mContext is Activity){
            builder.create().show()
        }
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Passes WebView's 0 to 100 progress straight to the H5View.
        h5View.setProgress(newProgress)
    }


}
