/*
 * Each test plays a web page asking the app, through a file-operation URL, to pick media, and
 * checks what comes back. route opens MainActivity, dispatches the URL to SchemeRouter with the
 * shared callback, and builds the STTransparentActivity that the route starts. The test then does
 * the external app's part: it runs the picker's compress-and-return steps, or it hands a document
 * to the chooser's result. Results collect in answers, and each test reads only the first one once
 * the list is non-empty.
 */
package compress

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.medical.MainActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import java.awt.image.BufferedImage
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import javax.imageio.ImageIO

/** Media picks through file-operation routes and STTransparentActivity: gallery images (compressed), a chosen file. */
@RunWith(RobolectricTestRunner::class)
class MediaPickTest {

    /**
     * Callback results as (code, message, data) in arrival order; waits poll this list and
     * assertions read element 0.
     */
    private val answers = mutableListOf<Triple<Int, String, JSONObject?>>()
    private val callback = object : SchemeCallback {
        override fun onResult(code: Int, msg: String, data: JSONObject?) {
            answers.add(Triple(code, msg, data))
        }
    }

    /** The page's route, with the app open; returns the STTransparentActivity it starts. */
    private fun route(url: String): STTransparentActivity {
        val app = RuntimeEnvironment.getApplication()
        // The main activity is set up before dispatch so the route runs with the app open.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Clearing the queue means the next started activity read below is the one the route
        // started, not one from the main activity's setup.
        shadowOf(app).clearNextStartedActivities()
        SchemeRouter.dispatch(app, callback, url)
        var started: Intent? = null
        // The condition also captures the intent into started, so it is read only once.
        AppStart.waitFor("the transparent screen") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(STTransparentActivity::class.java.name, started!!.component?.className)
        // The screen is built from the route's own intent so it sees the route's extras.
        return Robolectric.buildActivity(STTransparentActivity::class.java, started).setup().get()
    }

    @Test
    fun twoGalleryImagesComeBackCompressed() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted up front so the picker can be started without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // the device has been up a while (PictureSelector ignores a second open within 600 ms of boot time)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The JSON is URL-encoded so its quotes and braces survive as one query parameter;
        // imageCount 2 matches the two photos supplied below.
        val params = URLEncoder.encode("{\"imageCount\":2,\"videoCount\":0,\"isDisplayCamera\":true}", "utf-8")
        val screen = route("taiyi://file-operation/chooseImage?params=$params")
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)

        // the picker's part: two photos of the gallery picked, run through the app's compress engine, handed back
        val photos = (1..2).map { n ->
            File(app.getExternalFilesDir("DCIM"), "photo$n.jpg").also { f ->
                ImageIO.write(BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB).apply {
                    // Only every 7th column and 5th row is painted, with x*y*n, so the two photos
                    // differ; for example, pixel (7,5) of photo 2 gets 70.
                    for (x in 0 until 1600 step 7) for (y in 0 until 1200 step 5) setRGB(x, y, x * y * n)
                }, "jpg", f)
            }
        }
        // Media records are built from the photo paths as the picker would hand them over.
        val picked = ArrayList(photos.map { LocalMedia.generateLocalMedia(it.absolutePath, "image/jpeg") })
        // The compress engine and result listener come from the selector's shared config, where
        // the route's picker setup left them.
        val config = SelectorProviders.getInstance().selectorConfig
        // Media are keyed by availablePath so each compress result can be matched to its item by
        // the source the engine reports.
        val pending = picked.associateBy { it.availablePath }.toMutableMap()
        // Each result sets compressPath, and isCompressed only when a path came back; the listener
        // fires once the last item is removed, so it gets both photos whatever order they finish
        // in.
        config.compressFileEngine.onStartCompress(app, ArrayList(photos.map { Uri.fromFile(it) })) { source, compressed ->
            pending.remove(source)?.apply { compressPath = compressed; isCompressed = compressed != null }
            if (pending.isEmpty()) config.onResultCallListener.onResult(picked)
        }
        AppStart.waitFor("the page's answer") { answers.isNotEmpty() }

        // Code 0 with a data array marks success.
        assertEquals(0, answers[0].first)
        val data = answers[0].third!!.getJSONArray("data")
        assertEquals(2, data.length())
        for (i in 0 until 2) {
            // Outputs are read in the photos' order, so data index i pairs with photos[i].
            val out = File(data.getJSONObject(i).getString("path"))
            assertNotEquals(photos[i].absolutePath, out.absolutePath)
            // A new CMP_ file smaller than its source shows the photo went through compression.
            assertTrue(out.name.startsWith("CMP_") && out.isFile && out.length() < photos[i].length())
        }
        // The screen closes once it has answered.
        assertTrue(screen.isFinishing)
    }

    /** The documents app: one PDF of 4 KB. */
    class Documents : ContentProvider() {
        /**
         * Lazy, so the provider has its context when first read; the file holds 4096 zero bytes.
         */
        val file: File by lazy { File(context!!.cacheDir, "report.pdf").apply { writeBytes(ByteArray(4096)) } }
        override fun onCreate() = true
        /**
         * Every query returns one row with the name and the real size, whatever the projection or
         * selection.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("report.pdf", file.length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aFileOverTheSizeLimitIsRefused() {
        // This registers the provider under the authority that the returned content URI uses.
        Robolectric.setupContentProvider(Documents::class.java, "test.documents")
        // The limit is 1024 and the document is 4096 bytes, so the pick is over the limit.
        val params = URLEncoder.encode("{\"fileSize\":1024,\"mediaType\":\"application/pdf\"}", "utf-8")
        val screen = route("taiyi://file-operation/chooseFile?params=$params")
        val chooser = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)

        // This delivers the chooser's result as if the user had picked a document; the provider
        // answers the same for any path.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/document/7")))
        AppStart.waitFor("the page's answer") { answers.isNotEmpty() }
        // Refusal is reported as code -24 with its message and no data.
        assertEquals(-24, answers[0].first)
        assertEquals("选择的文件过大", answers[0].second)
        assertNull(answers[0].third)
        assertTrue(screen.isFinishing)
    }
}
