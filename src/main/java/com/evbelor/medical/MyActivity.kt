/*
 * Hosts a React Native screen in a fragment: onCreate passes the companion config's user id as the
 * "doctorId" launch option to the "Main" component and adds the fragment to the layout container,
 * while back presses that React Native does not handle fall through to the default activity
 * behaviour.
 */
package com.evbelor.medical

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.scheme2.ImUserToken
import com.facebook.react.ReactFragment
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

class MyActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {
    companion object {
        val appConfig = ImUserToken(
            userId = 987654321,
            token = "998877665544332211"
        )
    }
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my)
        val launchOptions = Bundle().apply {
            putLong("doctorId", appConfig.userId)
        }
        val mReactFragment: ReactFragment = ReactFragment.Builder()
            .setComponentName("Main")
            .setLaunchOptions(launchOptions)
            .build()
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.linearLayout, mReactFragment).commit()
    }
}
