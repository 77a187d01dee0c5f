package app.pay

import com.evbelor.hospital.module.home.ui.activity.OrderInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.AppStart

/**
 * The cashier from the pay route: the order and the server's pay tools; an order paid on the
 * payer's side is polled to SUCCESS on the order screen and reported with code 0; leaving unpaid
 * is confirmed and reported with -104.
 */
@RunWith(RobolectricTestRunner::class)
class CashierTest {

    @Test
    fun showsTheOrderAndTheServersPayTools() {
        val server = AppStart.server()
        try {
            server.addPayTool("ALIPAY", "支付宝")
            server.addPayTool("WXPAY", "微信支付")
            val cashier = Cashier.open(server, "M1001").get()
            assertEquals("体检套餐", cashier.binding.tvOrderName.text.toString())
            assertEquals("2024-05-01 10:00", cashier.binding.tvCreationTime.text.toString())
            assertEquals("19.90", cashier.binding.tvOrderAmount.text.toString())
            AppStart.waitFor("the pay tools") { cashier.payToolAdapter.data.size == 2 }
            // the first tool is preselected
            assertEquals("ALIPAY", cashier.payType)
            assertTrue(server.requests().any { it.path.endsWith("queryPayTools") && it.body.contains("M1001") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anOrderPaidMeanwhileIsPolledToSuccessAndReportedWithCode0() {
        val server = AppStart.server()
        try {
            // no pay tools: the mall pay, whose result the order screen polls
            val cashier = Cashier.open(server, "M1002").get()
            AppStart.waitFor("the tools answer") { server.requests().any { it.path.endsWith("queryPayTools") } }
            cashier.binding.tvToPay.performClick()
            val order = Robolectric.buildActivity(OrderInfoActivity::class.java,
                Cashier.started(cashier, OrderInfoActivity::class.java)).setup()
            val orderScreen = order.get()
            AppStart.waitFor("paying") { orderScreen.orderStatus == "PAYING" }

            server.payOrder("M1002")
            AppStart.waitFor("the result") { Cashier.results.isNotEmpty() }
            assertEquals(listOf("0::SUCCESS"), Cashier.results)
            assertTrue(orderScreen.isFinishing && cashier.isFinishing)
            // what Android does next: the stop message ends the poll, the finished screen goes
            ShadowLooper.idleMainLooper()
            order.destroy()
        } finally {
            server.stop()
        }
    }

    @Test
    fun backOnAnUnpaidOrderConfirmsAndReportsMinus104() {
        val server = AppStart.server()
        try {
            val cashier = Cashier.open(server, "M1003").get()
            cashier.onBackPressed()
            assertTrue(cashier.dialog!!.isShowing)
            Cashier.tapDialog("确定取消支付么？", com.evbelor.commonui.R.id.tv_negative)
            assertEquals(listOf("-104:支付取消:"), Cashier.results)
            assertTrue(cashier.isFinishing)
        } finally {
            server.stop()
        }
    }
}
