/*
 * When a payment succeeds, flags the activity's order as paid and, if order info is present, opens
 * the order page with it as JSON; on failure, shows a fixed alert.
 */
package com.evbelor.hospital.module.home.ui.activity

import app.json.JsonUtils
import pay.PayListener

class PaymentStatusListener(private val activity: PaymentActivity) : PayListener {

    override fun onSuccess(info: String) {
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

    override fun onFailure() {
        PaymentActivity.showAlert(activity, "支付失败")
    }
}
