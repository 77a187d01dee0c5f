/*
 * When a scheme payment succeeds, marks the activity's order as paid and, if order info is
 * present, opens the order page with that info serialized to JSON; on error, shows an alert with
 * the code.
 */
package com.evbelor.hospital.module.home.ui.activity

import app.callback.SchemeCallback
import app.json.JsonUtils

class PaymentResultListener(private val activity: PaymentActivity) : SchemeCallback {

    override fun onSuccess(code: String, response: String?) {
        activity.orderPaid = true
        activity.orderInfo?.let { it ->
            val json = JsonUtils.toJson(it)
            OrderInfoActivity.Launcher.start(
                activity,
                activity.mallBusinessNo,
                json
            )
        }
    }

    override fun onError(code: String) {
        PaymentActivity.showAlert(activity, code)
    }
}
