package app.pay

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.dialog.CustomDialog
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.commonui.R
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.AppStart

/** The cashier as a page opens it: a logged-in user on home, then the pay route with the order. */
object Cashier {
    /** Every result the pay route's callback gets, as "code:msg:orderStatus". */
    val results = mutableListOf<String>()

    fun open(server: BackendServer, orderNo: String): ActivityController<PaymentActivity> {
        results.clear()
        AppStart.agreedToPrivacy()
        AppStart.loggedIn(server)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val callback = object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                results.add("$code:$msg:${data?.optString("orderStatus") ?: ""}")
            }
        }
        SchemeRouter.dispatch(home, callback,
            "taiyi://pay?orderNo=$orderNo&orderAmount=1990&createTime=2024-05-01%2010:00&orderName=体检套餐")
        return Robolectric.buildActivity(PaymentActivity::class.java, started(home, PaymentActivity::class.java))
            .setup()
    }

    /** The Intent the activity started, checked to open this screen. */
    fun started(from: Activity, screen: Class<out Activity>): Intent {
        AppStart.waitFor(screen.simpleName) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }
    }

    /** Taps a button (commonui ids tv_positive / tv_negative) of the app's dialog with this message. */
    fun tapDialog(message: String, id: Int) {
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CustomDialog>().last {
            it.isShowing && it.findViewById<TextView>(R.id.tv_message)?.text?.toString() == message
        }
        dialog.findViewById<TextView>(id)!!.performClick()
    }
}
