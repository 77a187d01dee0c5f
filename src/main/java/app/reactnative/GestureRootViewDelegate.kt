/*
 * Makes React screens hosted through ALHReactActivityDelegate use RNGestureHandlerEnabledRootView
 * as their root view.
 */
package app.reactnative

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.facebook.react.ReactRootView
import com.evbelor.reactnative.common.manager.ALHReactActivityDelegate
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView

/**
 * The !! makes a null fragmentActivity throw at construction.
 */
class GestureRootViewDelegate(fragmentActivity: FragmentActivity?) :
    ALHReactActivityDelegate(fragmentActivity!!) {
    val activity: Activity? = fragmentActivity
    override fun createRootView(): ReactRootView {
        val reactRootView: ReactRootView = RNGestureHandlerEnabledRootView(activity)
        return reactRootView
    }
}
