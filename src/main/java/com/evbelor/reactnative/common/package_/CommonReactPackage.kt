/*
 * Registers the React Native native modules this library contributes, which is one ReactSourceCode
 * instance, while supplying no view managers.
 */
package com.evbelor.reactnative.common.package_

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class CommonReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return arrayListOf(
            ReactSourceCode(reactContext)
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        // An empty list means this package adds no native UI components to the bridge.
        return arrayListOf()
    }
}
