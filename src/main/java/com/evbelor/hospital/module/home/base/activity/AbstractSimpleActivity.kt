/*
 * Base activity that runs a fixed setup order in onCreate: the open initPreConfig hook first, then
 * the subclass's initView and initData, then a SensorsDataAPI screen-view event once setup is
 * done. The soft keyboard is hidden before this activity starts another for a result and before it
 * finishes, and subclasses cannot override those methods. onNewIntent stores the new intent so
 * later getIntent calls return it rather than the launch intent.
 */
package com.evbelor.hospital.module.home.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

abstract class AbstractSimpleActivity : AppCompatActivity() {

    abstract fun initView()
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPreConfig()
        initView()
        initData()
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
    }

    open fun initPreConfig() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    final override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        hideKeyboard()
        super.startActivityForResult(intent, requestCode, options)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun finish() {
        hideKeyboard()
        super.finish()
    }

    /**
     * Does nothing when no view has focus or when the input method is not active for the focused
     * view; it is called from both startActivityForResult and finish.
     */
    fun hideKeyboard() {
        val view = currentFocus
        view?.let {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive(view)) {
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

}
