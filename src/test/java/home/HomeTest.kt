/*
 * Runs home against the local server from AppStart, after consent and login. The server is loaded
 * with a message and a newer version before HomeActivity is built. The tests then check the tab,
 * wait for the red dot and the dialogs, and stop the server in finally even when an assertion
 * fails.
 */
package home

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.evbelor.hospital.common.utils.CommonUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.updateNewUser.UpdateVersionDiaolog
import com.evbelor.hospital.module.home.widget.menu.STRadioItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowBuild
import testing.AppStart

/**
 * Home: the tab from the intent, the family-doctor red dot from the message boxes, the update
 * dialog when the server has a newer version, and the runtime-risk dialog on an emulator image
 * (Robolectric's own device scores 0: see app.security.SecurityCheckTest).
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun tabsRedDotUpdateAndRiskDialogs() {
        // Each test gets its own server, which is stopped in finally.
        val server = AppStart.server()
        try {
            AppStart.agreedToPrivacy()
            AppStart.loggedIn(server)
            server.addMessage("10001", "FAMILY_DOCTOR")
            // The version is one above the app's own, so the server reports an update; the notes
            // span several lines.
            server.publishVersion(CommonUtils.getVersion().toInt() + 1, "修复问题\n\n新功能", "http://127.0.0.1/app.apk", "1")

            // An emulator-style fingerprint is what makes the risk dialog appear here.
            ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
            val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeActivity::class.java)
                .putExtra("selected", 4)
            val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
            assertEquals(4, home.binding.vpHomePager.currentItem)
            assertEquals(R.id.rb_my, home.binding.group.checkedRadioButtonId)

            val familyDoctor = home.findViewById<STRadioItemView>(R.id.rb_family_doctor)
            // The red dot comes from the family-doctor message added for account 10001.
            AppStart.waitFor("the red dot") { familyDoctor.redDot!!.visibility == android.view.View.VISIBLE }
            AppStart.waitFor("the update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateVersionDiaolog } }
            AppStart.waitFor("the risk dialog") { ShadowDialog.getShownDialogs().any { it is AlertDialog } }
            // The update dialog must come from an actual version-check request to the server.
            assertTrue(server.requests().any { it.path.endsWith("mobileVersionCheck") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anUpdateWithoutNotesShowsADialogThatCloses() {
        val server = AppStart.server()
        try {
            AppStart.agreedToPrivacy()
            AppStart.loggedIn(server)
            // Empty notes still produce the update dialog.
            server.publishVersion(CommonUtils.getVersion().toInt() + 1, "", "http://127.0.0.1/app.apk", "1")
            Robolectric.buildActivity(HomeActivity::class.java).setup()
            AppStart.waitFor("the update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateVersionDiaolog } }
            val dialog = ShadowDialog.getShownDialogs().first { it is UpdateVersionDiaolog }
            // The delete control must dismiss the dialog.
            dialog.findViewById<View>(R.id.update_delete).performClick()
            assertFalse(dialog.isShowing)
        } finally {
            server.stop()
        }
    }
}
