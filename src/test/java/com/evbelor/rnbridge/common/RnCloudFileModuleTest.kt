package com.evbelor.rnbridge.common

import android.app.Application
import app.auth.TokenHolder
import app.constants.Constants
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
class RnCloudFileModuleTest {

    @Test
    fun fileUrlsComeFromTheFileHostsAndThePrivateOneCarriesTheSessionKey() {
        val app = RuntimeEnvironment.getApplication()
        BasicModuleInit.initialize(app)
        TokenHolder.saveToken(TokenResp("session-key-1", "token-1", "10001"))
        val module = RNCloudFileModule(RnHost(app).context)

        val private = TestPromise().also { module.getPrivateFileURL("scan/a.png", it) }
        val public = TestPromise().also { module.getPublicFileURL("banner/b.png", it) }
        val local = TestPromise().also { module.getPrivateFileURL("file:///sdcard/c.png", it) }

        assertEquals(Constants.FILE_URL + "file/privateDownPicByKey/scan/a.png?_tk=session-key-1", private.resolved)
        assertEquals(Constants.IMAGE_PUBLIC_URL + "banner/b.png", public.resolved)
        assertEquals("file:///sdcard/c.png", local.resolved)
    }
}
