/*
 * Checks switching between two accounts that share one phone number. With the user logged in as
 * 10001, the route opens SelectAcountActivity, which loads both accounts from the server. Picking
 * the second account and confirming must make 10002 the operator and reopen home.
 */
package login

import app.auth.TokenHolder
import app.router.SchemeRouter
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Switch account: the route opens the list of accounts on the phone number; confirming one logs in as it. */
@RunWith(RobolectricTestRunner::class)
class SwitchAccountTest {

    @Test
    fun switchToTheOtherAccountOnThePhoneNumber() {
        val server = AppStart.server()
        try {
            AppStart.agreedToPrivacy()
            val app = RuntimeEnvironment.getApplication()
            // Both accounts share one number, so both are listed.
            server.addAccount("10001", "13800000000")
            server.addAccount("10002", "13800000000")
            server.addFamilyGroup("10002", "张家", 3, "李医生")
            val (token, sessionKey) = server.login("10001")
            // The starting session is 10001's.
            TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))

            val host = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // No callback is passed; the route only opens the screen.
            SchemeRouter.dispatch(host, null, "taiyi://user/switchUser")
            val open = shadowOf(app).nextStartedActivity
            assertEquals(SelectAcountActivity::class.java.name, open.component?.className)

            val select = Robolectric.buildActivity(SelectAcountActivity::class.java, open).setup().get()
            AppStart.waitFor("the accounts") { select.adapter.data.size == 2 }
            val rows = select.binding.rvAcountList
            // Measure and layout create the row view holders that the click below needs.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 1920)
            // the header row first, then the accounts in the server's order
            rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            select.binding.confirmLoginTv.performClick()

            // The switch completes asynchronously, so the test waits for the operator to change.
            AppStart.waitFor("switched") { TokenHolder.currentOperatorNo() == "10002" }
            assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        } finally {
            server.stop()
        }
    }
}
