/*
 * Contract for fetching a doctor list as an RxJava Observable of JSON objects.
 */
package com.evbelor.im.business.internal.notification

import io.reactivex.Observable
import org.json.JSONObject

interface NetDoctorImpl {
    fun requestDoctorList(): Observable<List<JSONObject>>
}
