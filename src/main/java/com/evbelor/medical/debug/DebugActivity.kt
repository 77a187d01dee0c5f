/*
 * Shows a debug screen with a host input field and a save button, and hands both the field and
 * this activity to DebugHostSaveListener for the click.
 */
package com.evbelor.medical.debug

import android.os.Bundle
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.evbelor.medical.BaseActivity
import com.evbelor.medical.R
import melrabex.DebugHostSaveListener

class DebugActivity : BaseActivity() {
    companion object  {
        val initialValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
        val debugHostInput = findViewById<TextInputEditText>(R.id.debugHostInput)
        val debugHostSave = findViewById<Button>(R.id.debugHostSave)
        // The listener receives the input view itself, not its text, so nothing typed is captured
        // when the screen opens.
        debugHostSave.setOnClickListener(DebugHostSaveListener(debugHostInput, this))
    }
}
