package app.pay

import android.app.Activity
import android.content.Intent
import com.velrorio.pay.ui.activity.SDK_StartJarActivity
import com.velrorio.pay.ui.activity.cardPay.BindCardActivity
import com.velrorio.pay.ui.activity.cardPay.InputCardNoActivity
import com.velrorio.pay.ui.activity.cardPay.InputMessageCodeActivity
import com.velrorio.pay.ui.activity.payResult.FailureActivity
import com.zaltedex.paymax.PayResult
import com.zaltedex.paymax.PaymaxSDK
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.AppStart

/**
 * Card pay through the pay SDK (PaymaxSDK.pay with an LKLAPP charge, from the cashier): the card-pay
 * screens in turn against the server's card-pay services, a wrong SMS code shown by the screen and
 * handed back as unpaid; a failed merchant query or no server also ends the pay with a result.
 */
@RunWith(RobolectricTestRunner::class)
class CardPayTest {
    private lateinit var server: BackendServer
    private val results = mutableListOf<PayResult>()

    @Before
    fun start() {
        server = AppStart.server()
    }

    @After
    fun stop() = server.stop()

    private fun charge(token: String) = JSONObject().put("channel", "LKLAPP").put("credential", JSONObject().put("LKLAPP",
        JSONObject().put("merchantOrderNo", "LK0501001").put("token", token).put("totalAmount", 1990)
            .put("orderTime", "20240501100000").put("merchantName", "示例商户").put("merchantId", "MER100")
            .put("merchantUserNo", "USR100"))).toString()

    /** The screen the activity opened for its result, started. */
    private fun <T : Activity> next(from: Activity, screen: Class<T>): Pair<T, Intent> {
        var started: Intent? = null
        // the queue also holds what other screens started before (the cashier)
        AppStart.waitFor(screen.simpleName) {
            started = shadowOf(from).nextStartedActivityForResult?.intent
            started?.component?.className == screen.name
        }
        return Robolectric.buildActivity(screen, started).setup().get() to started!!
    }

    /** A screen's result handed to the one that opened it, as Android does when it finishes. */
    private fun answer(to: Activity, from: Pair<Activity, Intent>) =
        shadowOf(to).receiveResult(from.second, shadowOf(from.first).resultCode, shadowOf(from.first).resultIntent)

    @Test
    fun cardNumberBindAndAWrongSmsCodeEndUnpaid() {
        val token = server.addCardPayOrder("示例商户")
        server.addBankCard("6222021234567890123", "0102", "工商银行", "0")
        val cashier = Cashier.open(server, "M3001").get()
        PaymaxSDK.pay(cashier, charge(token)) { results.add(it) }

        val start = next(cashier, SDK_StartJarActivity::class.java)
        // no pay user yet: straight to the card number
        val cardNo = next(start.first, InputCardNoActivity::class.java)
        assertEquals("示例商户", cardNo.first.mercNameView.text.toString())
        assertEquals("19.90", cardNo.first.payMoneyView.text.toString())
        cardNo.first.cardNoEdit.setText("6222021234567890123")
        cardNo.first.nextButton.performClick()

        val bind = next(cardNo.first, BindCardActivity::class.java)
        assertEquals("工商银行(0123)", bind.first.bankNameView.text.toString())
        AppStart.waitFor("the agreements") { bind.first.platformProtocolView.text.toString() == "《快捷支付服务协议》" }
        bind.first.masterNameInput.setText("张三")
        bind.first.masterIdInput.setText("110101199003071234")
        bind.first.masterTelInput.setText("13800000000")
        bind.first.agreeCheckBox.isChecked = true
        bind.first.submitButton.performClick()

        val code = next(bind.first, InputMessageCodeActivity::class.java)
        // a new code asked for goes with the card holder and the merchant's ids
        fun sent(service: String) = server.requests().filter { it.path.endsWith("/$service.do") }.map { JSONObject(it.body) }
        code.first.getCodeView.performClick()
        AppStart.waitFor("the new code asked for") { sent("BindQuickCrdSendSms").size == 2 }
        assertEquals("张三", sent("BindQuickCrdSendSms").last().getString("usrName"))
        assertEquals("MER100", sent("BindQuickCrdSendSms").last().getString("merchantId"))
        code.first.msgCodeEdit.setText("12345") // not the six digits the server sent
        code.first.sureButton.performClick()
        val failure = next(code.first, FailureActivity::class.java)
        assertEquals("短信验证码错误", failure.first.failReason.text.toString())
        assertEquals("USR100", sent("BindQuickCrdPayBySdk").single().getString("mercUserNo"))

        // confirmed: payState "1" goes back through each screen to the pay SDK's caller
        failure.first.confirmButton.performClick()
        answer(code.first, failure)
        answer(bind.first, code)
        answer(cardNo.first, bind)
        answer(start.first, cardNo)
        AppStart.waitFor("the pay result") { results.isNotEmpty() }
        assertEquals(PaymaxSDK.CODE_ERROR_FAIL, results.single().code)
    }

    @Test
    fun aFailedMerchantQueryEndsThePayWithAResult() {
        val cashier = Cashier.open(server, "M3002").get()
        PaymaxSDK.pay(cashier, charge("0123456789abcdef0123456789abcdef")) { results.add(it) }
        AppStart.waitFor("the pay result") { results.isNotEmpty() }
        assertEquals(PaymaxSDK.CODE_ERROR_FAIL, results.single().code)
        assertEquals("订单不存在或已失效", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aChargeForAnUnsupportedChannelEndsWithOneResult() {
        val cashier = Cashier.open(server, "M3004").get()
        PaymaxSDK.pay(cashier, JSONObject().put("channel", "UNIONPAY").toString()) { results.add(it) }
        assertEquals(listOf(PaymaxSDK.CODE_ERROR_CHANNEL), results.map { it.code })
    }

    @Test
    fun aNetworkErrorEndsThePayWithAResult() {
        val cashier = Cashier.open(server, "M3003").get()
        server.stop()
        PaymaxSDK.pay(cashier, charge(server.addCardPayOrder("示例商户"))) { results.add(it) }
        AppStart.waitFor("the pay result") { results.isNotEmpty() }
        assertEquals(PaymaxSDK.CODE_ERROR_FAIL, results.single().code)
    }
}
