/*
 * The tests dispatch openH5View routes and check the web screen the app starts. With JSON params,
 * the screen's model carries the URL and the params pass through unchanged. Without params, or
 * with params that are not JSON, the page still opens. In that last case the activity is built,
 * and the test checks that its WebView loaded exactly the given URL.
 */
package app.scheme

import app.constants.Constants
import app.router.SchemeRouter
import com.evbelor.webview.WebviewTitleActivity
import com.evbelor.webview.model.H5RouterModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import java.net.URLEncoder

/** native-operation: a web page opened from a page (a stored image fetched as Base64: app.fileupload.FileUploadTest). */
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
        // The URL is built from the app's H5 base, so it is one the page screen accepts.
        val url = Constants.H5_URL + "h5/report.html"
        val params = "{\"title\":\"报告\"}"
        // The URL goes into the query raw, while params are encoded. For example, {"title":"报告"}
        // is sent percent-encoded and must arrive decoded, equal to the original string.
        SchemeRouter.dispatch(app, null, "taiyi://native-operation/openH5View?url=$url&params=" + URLEncoder.encode(params, "utf-8"))
        AppStart.waitFor("the page opened") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WebviewTitleActivity::class.java.name, intent.component?.className)
        assertEquals(url, (intent.getSerializableExtra("model") as H5RouterModel).url)
        assertEquals(params, intent.getStringExtra("params"))
    }

    @Test
    fun openH5ViewWithoutParamsOrWithParamsThatAreNoJsonStillOpensThePage() {
        val url = Constants.H5_URL + "h5/report.html"
        SchemeRouter.dispatch(app, null, "taiyi://native-operation/openH5View?url=$url")
        AppStart.waitFor("the page opened") { shadowOf(app).peekNextStartedActivity() != null }
        // Taking the intent with nextStartedActivity empties the queue, so the peek that follows
        // only sees the second dispatch's screen.
        assertEquals(url, (shadowOf(app).nextStartedActivity.getSerializableExtra("model") as H5RouterModel).url)

        // "title%3D1" decodes to title=1, which is not JSON.
        SchemeRouter.dispatch(app, null, "taiyi://native-operation/openH5View?url=$url&params=title%3D1")
        AppStart.waitFor("the page opened") { shadowOf(app).peekNextStartedActivity() != null }
        // The activity is built and set up so that its WebView actually loads. Checking the loaded
        // URL shows the bad params did not change the address.
        val page = Robolectric.buildActivity(WebviewTitleActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(url, shadowOf(page.h5View.webView).lastLoadedUrl)
    }
}
