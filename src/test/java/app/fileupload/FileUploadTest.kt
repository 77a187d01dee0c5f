/*
 * Checks a round trip through the file routes. A 64×48 PNG written to the cache dir is uploaded to
 * private cloud storage, and the server must hold the same bytes under the returned tfskey.
 * Fetching by that key must return base64 image data through the private download path. The
 * answers of both routes land in one list, in order.
 */
package app.fileupload

import app.router.SchemeCallback
import app.router.SchemeRouter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import testing.AppStart
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLEncoder
import javax.imageio.ImageIO

/** A page uploads a file (file-operation/uploadFile, FileUploader) and gets its key, then fetches it by key (native-operation/getBase64WithImageKey). */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest {
    /**
     * One backend per test instance, stopped after each test by stop().
     */
    private val server: BackendServer = AppStart.server()

    @After
    fun stop() = server.stop()

    @Test
    fun uploadGivesAKeyThatFetchesTheFile() {
        val app = RuntimeEnvironment.getApplication()
        AppStart.loggedIn(server)
        val photo = File(app.cacheDir, "photo.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) }
        val answers = mutableListOf<Pair<Int, JSONObject?>>()
        val callback = object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                answers.add(code to data)
            }
        }

        // isPrivateCloud true pairs with the later fetch's private true, which the last assertion
        // expects to use the private download path.
        val upload = "{\"path\":\"${photo.absolutePath}\",\"isPrivateCloud\":true}"
        SchemeRouter.dispatch(app, callback, "taiyi://file-operation/uploadFile?params=" + URLEncoder.encode(upload, "utf-8"))
        AppStart.waitFor("the key") { answers.isNotEmpty() }
        assertEquals(0, answers[0].first)
        val key = answers[0].second!!.getString("tfskey")
        // Compares bytes, not just the key: the upload must carry the file unchanged.
        assertArrayEquals(photo.readBytes(), server.uploadedFile(key))

        val fetch = "{\"imageKey\":\"$key\",\"private\":true}"
        SchemeRouter.dispatch(app, callback, "taiyi://native-operation/getBase64WithImageKey?params=" + URLEncoder.encode(fetch, "utf-8"))
        // The second answer is awaited by list size, because the first is already in the list.
        AppStart.waitFor("the image") { answers.size == 2 }
        assertEquals(0, answers[1].first)
        assertEquals(key, answers[1].second!!.getString("imageKey"))
        assertTrue(answers[1].second!!.getString("imageData").isNotEmpty())
        assertTrue(server.requests().any { it.path == "/file/privateDownPicByKey/$key" })
    }
}
