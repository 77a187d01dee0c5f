/*
 * Contract for a custom page router: isOperator claims a SchemeModule and operator opens it.
 */
package com.evbelor.reactnative.common.router

import android.content.Context

import com.evbelor.reactnative.common.model.SchemeModule

interface RNRouterInterface {
    fun isOperator(module: SchemeModule?): Boolean
    fun operator(context: Context?, module: SchemeModule?)
}
