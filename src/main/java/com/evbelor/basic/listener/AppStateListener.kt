package com.evbelor.basic.listener

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner

object AppStateListener {
    /** Registers AppStateObserver on the process lifecycle. */
    fun initialize(context: Context) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppStateObserver())
    }
}
