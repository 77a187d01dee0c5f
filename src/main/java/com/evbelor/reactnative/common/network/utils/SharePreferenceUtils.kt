/*
 * Thin wrappers around Android SharedPreferences in which every call opens the named group with
 * mode 0, which is MODE_PRIVATE, and then reads one value or returns an editor.
 */
package com.evbelor.reactnative.common.network.utils

import android.content.Context
import android.content.SharedPreferences

object SharePreferenceUtils {
    fun getPreference(
        context: Context,
        group: String,
    ): SharedPreferences {
        return context.getSharedPreferences(group, 0)
    }

    /**
     * Only obtaining the editor is synchronized; the caller must commit or apply the changes. A
     * null group throws at group!!.
     */
    @Synchronized
    fun edit(
        context: Context,
        group: String?,
    ): SharedPreferences.Editor {
        val sp = getPreference(context, group!!)
        return sp.edit()
    }

    @JvmOverloads
    fun getString(
        context: Context,
        group: String,
        key: String,
        defValue: String? = null,
    ): String? {
        return getPreference(context, group).getString(key, defValue)
    }

    @JvmOverloads
    fun getBoolean(
        context: Context,
        group: String,
        key: String,
        defValue: Boolean = false,
    ): Boolean {
        return getPreference(context, group).getBoolean(key, defValue)
    }

    fun getLong(
        context: Context,
        group: String,
        key: String,
        defVal: Long,
    ): Long {
        return getPreference(context, group).getLong(key, defVal)
    }
}
