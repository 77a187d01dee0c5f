/*
 * A file-operation route is dispatched with its params as URL-encoded JSON. The test checks that
 * previewFile starts the PDF screen with the given path in a FileData extra. A server runs around
 * each test.
 */
package app.scheme

import app.router.SchemeRouter
import com.evbelor.commonui.basic.PdfBrowserActivity
import com.evbelor.commonui.enter.params.FileData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import java.io.File
import java.net.URLEncoder

/** file-operation: a PDF shown (uploadFile: app.fileupload.FileUploadTest). */
@RunWith(RobolectricTestRunner::class)
class FileOperationTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = AppStart.server()
    }

    @After
    fun stop() = server.stop()

    /**
     * The whole JSON goes in one query parameter, encoded, so its braces and quotes survive the
     * URI: {"path":"x"} becomes %7B%22path%22%3A%22x%22%7D.
     */
    private fun route(path: String, params: JSONObject) =
        "taiyi://file-operation/$path?params=" + URLEncoder.encode(params.toString(), "utf-8")

    @Test
    fun previewFileOpensThePdfScreen() {
        // Only the path string is passed and compared; the test writes no file there.
        val path = File(app.cacheDir, "report.pdf").path
        SchemeRouter.dispatch(app, null, route("previewFile", JSONObject().put("path", path)))
        // The route may start its screen after dispatch returns, so the test waits for the started
        // intent.
        AppStart.waitFor("the PDF screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PdfBrowserActivity::class.java.name, intent.component?.className)
        assertEquals(path, (intent.getSerializableExtra("pdfData") as FileData).path)
    }
}
