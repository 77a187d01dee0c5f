/*
 * Sends an image message from the React Native module and checks that the upload comes before the
 * send. The file written to the cache dir must reach the server's file store. The upload request
 * must name .png in its filetype header. The chat message the peer receives must carry the
 * returned file key as its content. No messageContent is passed; largeImageURL gives the local
 * path instead.
 */
package com.evbelor.rnbridge.imkit.module

import com.facebook.react.bridge.JavaOnlyMap
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart
import testing.ImHost
import testing.Peer
import testing.rn.RnHost
import testing.rn.ShadowArguments
import testing.rn.TestPromise
import java.io.File

/** Needs the IM server stand-in (stubs/prosody) with users 1001 / token1001 and 1002 / token1002. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class RNIMMessageImageTest {
    private val server = AppStart.server()
    private val peer = Peer("1002")

    @After
    fun stop() {
        peer.close()
        ImHost.stop(server)
    }

    @Test
    fun anImageMessageIsUploadedAndSentWithItsFileKey() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.agreedToPrivacy()
        val module = RnHost(app).module<RNIMMessageModule>()
        ImHost.login(server, "1001")
        ImHost.waitConnected()
        // The file holds plain text; only its bytes and its .png extension matter to the
        // assertions below.
        val image = File(app.cacheDir, "photo.png").apply { writeText("image bytes") }

        module.sendMessage(
            JavaOnlyMap.of(
                "messageSubType", 2, "messageType", 1, "messageTo", 1002, "largeImageURL", image.path,
                "messageChatTime", System.currentTimeMillis(), "uuid", "uuid-image-1", "personId", 501
            ),
            TestPromise()
        )
        // The key in this message comes from the upload, so once the peer has it the upload is
        // done; the file checks below need no wait of their own.
        val message = peer.next { it.body?.startsWith("{") == true }
        // single() fails if the server stored no file or more than one.
        val key = server.files().keys.single()
        assertTrue(server.files()[key]!!.contains("image bytes"))
        assertTrue(server.requests().single { it.path == "/file/uploadFileReturnKey" }.headers["filetype"] == ".png")
        assertEquals(key, JSONObject(message.body).getJSONObject("data").getString("content"))
    }
}
