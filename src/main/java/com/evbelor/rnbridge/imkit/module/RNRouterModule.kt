package com.evbelor.rnbridge.imkit.module

import com.evbelor.rnbridge.common.RouterModule
import com.facebook.react.bridge.ReactApplicationContext

/** The IM pages' router module: RouterModule's routing under the JS name RNRouterModule. */
class RNRouterModule(context: ReactApplicationContext) : RouterModule(context) {
    override fun getName(): String = "RNRouterModule"
}
