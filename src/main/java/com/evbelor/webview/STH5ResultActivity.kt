/*
 * Reads the page's callback id from the launching intent. On destroy it removes that id's entry
 * from the shared callback registry, so the registered callback goes away with the page.
 */
package com.evbelor.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.jsbridge.CallbackRegistry

abstract class STH5ResultActivity : AppCompatActivity() {
    private var stPageCallId: String? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stPageCallId = intent.getStringExtra("stPageCallId")
    }

    public override fun onDestroy() {
        CallbackRegistry.callbacks.apply {
            stPageCallId?.let{ pageId ->
                remove(pageId)
            }
        }
        super.onDestroy()
    }
}
