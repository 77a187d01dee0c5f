/*
 * Base fragment that forwards visibility and lifecycle events to the analytics FragmentTrackHelper
 * after each framework call. It also runs firstLoadData once, on the first onResume.
 */
package com.evbelor.reactnative.common.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class RNBasicFragment : Fragment() {

    /**
     * Set on the first resume and never reset, so hasFirstLoad stays true for the rest of this
     * instance's life.
     */
    private var isFirstResume = false

    fun hasFirstLoad(): Boolean {
        return isFirstResume
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // The flag belongs to the instance, so a recreated fragment loads again on its own first
        // resume, and the load happens before that resume is tracked.
        if (!isFirstResume) {
            isFirstResume = true
            firstLoadData()
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * 第一次加载数据
     */
    abstract fun firstLoadData()
}
