/*
 * Runs runSecurityChecks twice over the same four items, blocking until each run reports its score
 * through the callback.
 */
package app.security

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SecurityCheckTest {

    /** The home screen's checks: Robolectric's device scores 0; an emulator image scores 1. */
    @Test
    fun homeChecksScoreTheDevice() {
        val app = RuntimeEnvironment.getApplication()
        val items = listOf("emulator", "root", "xposed", "app-debug")
        // Starts at -1, so if the callback never fires, the 0.0 assertion fails.
        var score = -1.0
        runBlocking { runSecurityChecks(app, items) { score = it } }
        assertEquals(0.0, score, 0.0)

        // An emulator-style build fingerprint is the only change between the runs, and it moves
        // the score from 0 to 1.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys")
        runBlocking { runSecurityChecks(app, items) { score = it } }
        assertEquals(1.0, score, 0.0)
    }
}
