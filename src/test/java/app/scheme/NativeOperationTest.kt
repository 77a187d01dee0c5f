package app.scheme

import android.graphics.BitmapFactory
import android.util.Base64
import app.constants.Constants
import app.router.SchemeRouter
import com.evbelor.webview.WebviewTitleActivity
import com.evbelor.webview.model.H5RouterModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import javax.imageio.ImageIO

/** native-operation: a web page opened from a page, and a stored image fetched as Base64. */
@RunWith(RobolectricTestRunner::class)
class NativeOperationTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppStart.server()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun openH5ViewOpensThePageWithItsParams() {
        val url = Constants.H5_URL + "h5/report.html"
        val params = "{\"title\":\"报告\"}"
        SchemeRouter.dispatch(app, null, "taiyi://native-operation/openH5View?url=$url&params=" + URLEncoder.encode(params, "utf-8"))
        AppStart.waitFor("the page opened") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebviewTitleActivity::class.java.name, intent.component?.className)
        assertEquals(url, (intent.getSerializableExtra("model") as H5RouterModel).url)
        assertEquals(params, intent.getStringExtra("params"))
    }

    @Test
    fun getBase64WithImageKeyAnswersTheStoredImage() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.putImage("img-key-1", png.toByteArray())
        val answers = Answers()
        SchemeRouter.dispatch(
            app, answers,
            "taiyi://native-operation/getBase64WithImageKey?params=" + URLEncoder.encode("{\"imageKey\":\"img-key-1\"}", "utf-8")
        )
        val answer = answers.first()
        assertEquals(0, answer.code)
        assertEquals("img-key-1", answer.data!!.getString("imageKey"))
        val bytes = Base64.decode(answer.data!!.getString("imageData"), Base64.DEFAULT)
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(6, image.width)
        assertEquals(4, image.height)
        assertTrue(server.requests().any { it.path == "/img-key-1" })
    }
}
