/*
 * Routes a SchemeModule to the first registered handler whose isOperator accepts it, and falls
 * back to ReactUtils.openRnPageView when no handler does.
 */
package com.evbelor.reactnative.common.router

import android.content.Context

import com.evbelor.reactnative.common.model.SchemeModule
import com.evbelor.reactnative.common.util.ReactUtils

object RNRouterManager {
    private val routerImpl = mutableListOf<RNRouterInterface>()

    @Synchronized
    fun open(context: Context?, module: SchemeModule?) {
        routerImpl.forEach {
            if (it.isOperator(module)) {
                it.operator(context, module)
                return
            }
        }
        ReactUtils.openRnPageView(context, module)
    }

    /**
     * 注册自定义跳转处理
     */
    fun register(rnmi: RNRouterInterface?) {
        rnmi?.let {
            // Null handlers and handlers already present by equals are ignored, so registration
            // order alone sets priority.
            if (!routerImpl.contains(it)) {
                routerImpl.add(it)
            }
        }
    }
}
