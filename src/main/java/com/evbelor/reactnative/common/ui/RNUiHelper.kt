/*
 * Wraps a React Native page view with a faint version label when the shared init data marks a test
 * environment, and otherwise returns the view untouched. getStatusBarHeight supplies the label's
 * top offset.
 */
package com.evbelor.reactnative.common.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.model.PluginInfo

object RNUiHelper {


    /**
     * 创建一个调试时显示版本的View，注意，仅仅调试包测试环境包有用
     */
    fun createRNVersionView(view : View , info: PluginInfo?): View {
        // With no init data, or with testEnv false, the caller gets back the same view it passed
        // in.
        if (ALHReactNativeInit.initData != null) {
            val rnCommonInitData = ALHReactNativeInit.initData!!
            if (rnCommonInitData.testEnv) {
                val viewGroup = FrameLayout(view.context)
                viewGroup.addView(view)
                val versionText = TextView(view.context)
                if (info != null) {
                    // Joins three fields with underscores. For example, componentName home,
                    // bundleVersion 12 and pluginId p1 give home_12_p1. A null info leaves the
                    // label empty.
                    versionText.text = info.componentName + "_" + info.bundleVersion + "_" + info.pluginId
                }
                versionText.alpha = 0.4f
                versionText.setTextColor(Color.parseColor("#55FF0000"))
                versionText.setBackgroundColor(Color.TRANSPARENT)
                versionText.gravity = Gravity.CENTER
                versionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // Places the label below the status bar so it is not drawn under the system icons.
                params.topMargin = getStatusBarHeight(view.context)
                viewGroup.addView(versionText, params)
                viewGroup.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
                return viewGroup
            }
        }
        return view
    }

    fun getStatusBarHeight(context: Context) : Int {
        // Looks up the platform's own status_bar_height dimension by name and returns its size in
        // pixels.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

}
