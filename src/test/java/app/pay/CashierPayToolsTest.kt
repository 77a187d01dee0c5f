/*
 * Each test registers one pay tool named after its channel and opens the cashier on a fresh order.
 * It waits until that tool is selected, then taps pay and follows what that channel does. The
 * wallet and messenger channels end on the failure alert with the cashier still open. The two
 * LAKALA channels ask "paid?" when the screen resumes, and the answer given either keeps the
 * cashier or opens the order screen. Each test gets its own server, started before it and stopped
 * after it.
 */
package app.pay

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evbelor.commonui.R
import com.evbelor.hospital.common.wxapi.WXPayEntryActivity
import com.evbelor.hospital.module.home.ui.activity.OrderInfoActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentResultListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.AppStart

/**
 * Pay by each tool the server lists: nothing here pays (the wallet SDK and the wallet-app check are
 * stand-ins that answer unpaid, no messenger app is installed), so each ends on the code's own
 * failure message or its "paid?" question when the user comes back.
 */
@RunWith(RobolectricTestRunner::class)
class CashierPayToolsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = AppStart.server()
    }

    @After
    fun stop() = server.stop()

    /**
     * The single tool uses the channel string as both its id and its label, so it is the only
     * entry in the list and the one the cashier preselects.
     */
    private fun payWith(channel: String, orderNo: String): ActivityController<PaymentActivity> {
        server.addPayTool(channel, channel)
        val cashier = Cashier.open(server, orderNo)
        // The tools arrive from the server asynchronously, so payType only equals the channel
        // after that answer is shown; tapping pay earlier would pay with whatever was selected
        // before.
        AppStart.waitFor("the tool") { cashier.get().payType == channel }
        cashier.get().binding.tvToPay.performClick()
        // The controller is returned, not the activity, so tests can drive pause and resume
        // afterwards.
        return cashier
    }

    /**
     * Only an AlertDialog's standard message view is read; any other latest dialog, or none, gives
     * null, so the waits keep polling until the failure alert is the newest dialog.
     */
    private fun alertMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun walletPayAnswersUnpaidAndTheCashierSaysPayFailed() {
        val cashier = payWith("ALIPAY", "M2001").get()
        AppStart.waitFor("the failure") { alertMessage() == "支付失败" }
        assertFalse(cashier.isFinishing)
        // The mall order exists with status PAYING: the cashier created it, but nothing marked it
        // paid.
        assertEquals("PAYING", server.mallOrder("M2001").status)
    }

    @Test
    fun messengerPayCancelledInTheMessengerAppSaysPayFailed() {
        // The callback is a static field that may still hold a listener from an earlier pay;
        // remembering it lets the wait tell when this pay has installed its own.
        val before = WXPayEntryActivity.callback
        val cashier = payWith("WXPAY", "M2002").get()
        AppStart.waitFor("the pay request") { WXPayEntryActivity.callback !== before && WXPayEntryActivity.callback is PaymentResultListener }
        // the user leaves the messenger app's pay page
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            messengerPayAnswer(RuntimeEnvironment.getApplication(), BaseResp.ErrCode.ERR_USER_CANCEL)).setup()
        AppStart.waitFor("the failure") { alertMessage() == "支付失败" }
        assertFalse(cashier.isFinishing)
    }

    @Test
    fun tokenPayFindsNoWalletAppAndOnReturnTheUserSaysNotPaid() {
        val cashier = payWith("LAKALA_ALIPAY", "M2003")
        AppStart.waitFor("the wallet order") { server.requests().any { it.path == "/cardpay/aliQrPay.do" } }
        val walletOrder = server.requests().first { it.path == "/cardpay/aliQrPay.do" }
        // The wallet order request carries the mall order's payToken, which ties it to M2003.
        assertTrue(walletOrder.body.contains(server.mallOrder("M2003").payToken))

        // Pausing and resuming stands for leaving to the wallet app and coming back, which is when
        // the cashier shows its question.
        cashier.pause().resume()
        Cashier.tapDialog("是否已经完成了支付？", R.id.tv_negative)
        assertFalse(cashier.get().isFinishing)
        // Answering no neither closes the cashier nor starts any screen.
        assertNull(org.robolectric.Shadows.shadowOf(cashier.get()).peekNextStartedActivity())
    }

    @Test
    fun miniProgramPayOnReturnTheUserSaysPaidAndTheOrderScreenOpens() {
        val cashier = payWith("LAKALA_WXPAY", "M2004")
        // the mini-program pays: no mall pay request for the order
        assertNull(server.mallOrder("M2004"))

        cashier.pause().resume()
        Cashier.tapDialog("是否已经完成了支付？", R.id.tv_positive)
        val order = Cashier.started(cashier.get(), OrderInfoActivity::class.java)
        assertEquals("M2004", order.getStringExtra("key_mall_business_no"))
    }
}
