/*
 * Holds one process-wide registry of React packages and JSI module packages for the host app to
 * hand to React Native. Callers append their own packages before the React instance is built, and
 * the getter wraps the registered JSI packages behind a single JSIModulePackage.
 */
package com.evbelor.reactnative.common.package_

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSIModule
import com.facebook.react.bridge.JSIModulePackage
import com.facebook.react.bridge.JSIModuleSpec
import com.facebook.react.bridge.JavaScriptContextHolder
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage

object TalnoNoPackage {

    /**
     * Starts with the core React Native package and this library's own package, and is public and
     * mutable so callers can add to it or read it directly.
     */
    val modulePackages = mutableListOf<ReactPackage>(
        MainReactPackage(),
        CommonReactPackage()
    )

    private val jisModulePackages = arrayListOf<JSIModulePackage>()

    fun addReactPackage(vararg reactPackages: ReactPackage) {
        modulePackages.addAll(reactPackages)
    }

    fun addJsiModulePackage(vararg jsiModulePackages: JSIModulePackage) {
        jisModulePackages.addAll(jsiModulePackages)
    }

    // Merges the JSI modules of every registered package into one package
    fun getJsiModulesPackage() = object : JSIModulePackage {
        override fun getJSIModules(
            context: ReactApplicationContext,
            jsContext: JavaScriptContextHolder
        ): List<JSIModuleSpec<JSIModule>> {
            // The list is rebuilt on every call from the current registry, so packages added after
            // this wrapper was created are still included.
            val jsModules = arrayListOf<JSIModuleSpec<JSIModule>>()
            jisModulePackages.forEach { jsiModulePackage ->
                jsModules.addAll(
                    jsiModulePackage.getJSIModules(context, jsContext)
                )
            }
            return jsModules
        }
    }

}
