/*
 * Calls each listener in AppStateRegistry with true when the observed lifecycle reaches ON_START
 * and with false when it reaches ON_STOP.
 */
package com.evbelor.basic.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import appstate.AppStateRegistry

class AppStateObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        AppStateRegistry.listeners.forEach { it(true) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        AppStateRegistry.listeners.forEach { it(false) }
    }
}
