/*
 * Process-wide singleton that holds the notification jump handler and a provider for doctor-list
 * Observables. Setters store them and getters hand them to callers such as
 * NotificationClickReceiver.
 */
package com.evbelor.im.business.internal.notification

import android.content.Context
import com.evbelor.im.business.ConsultImClient
import io.reactivex.Observable
import org.json.JSONObject
import provider.ValueProvider

object NotificationMessageListener {
    const val notificationTitle = "您有一条新消息"

    private var jumInter: RNJumpInter? = null
    /**
     * Stored with an out-projection so providers of any Observable subtype can be set.
     */
    private var netDoctorImpl: ValueProvider<out Observable<List<JSONObject>>>? = null
    var isBackground: Boolean = false

    fun initialization(context: Context, imClient: ConsultImClient) {
    }


    fun getJumpInter(): RNJumpInter? {
        return jumInter;
    }

    fun setJumInter(jumpInter: RNJumpInter) {
        this.jumInter = jumpInter;
    }

    @Suppress("UNCHECKED_CAST")
    fun getNetDoctorImpl(): ValueProvider<Observable<List<JSONObject>>>? {
        // The unchecked cast restores the invariant type that the out-projected field cannot
        // expose.
        return netDoctorImpl as ValueProvider<Observable<List<JSONObject>>>?
    }

    fun setNetDoctorImpl(mNetDoctorImpl: ValueProvider<out Observable<List<JSONObject>>>) {
        this.netDoctorImpl = mNetDoctorImpl;
    }
}
