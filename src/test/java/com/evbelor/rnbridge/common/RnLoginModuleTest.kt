package com.evbelor.rnbridge.common

import android.app.Application
import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.initialize.BasicModuleInit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.rn.RnHost
import testing.rn.ShadowSoLoader
import testing.rn.TestPromise

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowSoLoader::class], instrumentedPackages = ["com.facebook.react.bridge", "com.facebook.soloader"])
class RnLoginModuleTest {

    @Test
    fun isLoginFollowsTheSession() {
        val app = RuntimeEnvironment.getApplication()
        BasicModuleInit.initialize(app)
        val module = RNLoginModule(RnHost(app).context)

        val before = TestPromise().also { module.isLogin(it) }
        TokenHolder.saveToken(TokenResp("session-key-1", "token-1", "10001"))
        val after = TestPromise().also { module.isLogin(it) }

        assertEquals("false", before.resolved)
        assertEquals("true", after.resolved)
    }
}
