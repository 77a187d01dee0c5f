/*
 * Turns a Uri's query parameters into a serializable request naming a plugin and a component.
 * parse returns null when pluginId or componentName is missing or empty, or when reading the Uri
 * throws, so any instance it returns already passes isModelValid.
 */
package com.evbelor.reactnative.common.model

import android.net.Uri
import android.text.TextUtils
import com.evbelor.reactnative.common.util.ReactConst
import java.io.Serializable

data class SchemeModule(
    val pluginId: String,
    val componentName: String,
    val disableBackGesture : Boolean = false,
    val params: String?
) : Serializable {

    /**
     * Repeats parse's check for instances built through the constructor directly.
     */
    val isModelValid: Boolean
        get() = !TextUtils.isEmpty(pluginId) && !TextUtils.isEmpty(componentName)

    companion object{
        fun parse(uri: Uri): SchemeModule? {
            return try {
                val pluginIdParam = uri.getQueryParameter(ReactConst.PLUGINID)
                val componentNameParam = uri.getQueryParameter(ReactConst.COMPONENTNAME)
                val paramsParam = uri.getQueryParameter(ReactConst.PARAMS)
                // An absent parameter gives false; Android reads "false" or "0" as false and any
                // other value as true.
                val disableBackGestureParam = uri.getBooleanQueryParameter("disableBackGesture",false)
                if (pluginIdParam.isNullOrEmpty() || componentNameParam.isNullOrEmpty()) return null
                SchemeModule(
                    pluginId = pluginIdParam,
                    componentName = componentNameParam,
                    disableBackGesture = disableBackGestureParam,
                    params = paramsParam
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
