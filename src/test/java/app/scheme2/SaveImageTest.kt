/*
 * Tests native-operation/saveImgToAlbum end to end: a PNG served by the backend is downloaded and
 * written into the media store provider defined here. Gallery, registered under
 * MediaStore.AUTHORITY, keeps the ContentValues of each insert and update in a shared list. Writes
 * to the new entry's URI go into one in-memory stream. The test grants storage permissions and
 * dispatches with a callback that records its code. It then waits for that code and for an entry
 * whose IS_PENDING is 0, and checks the entry's type, path and bytes and the server's request log.
 */
package app.scheme2

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.constants.Constants
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.medical.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import javax.imageio.ImageIO

/** A page saves an image of the server to the gallery (native-operation/saveImgToAlbum, SaveImageTask). */
@RunWith(RobolectricTestRunner::class)
class SaveImageTest {
    private val server: BackendServer = AppStart.server()

    @After
    fun stop() = server.stop()

    /** The device's media store (Robolectric's own refuses the wildcard image type the gallery accepts): one picture. */
    class Gallery : ContentProvider() {
        companion object {
            /**
             * Companion-level so that the test body can read what the provider instance recorded;
             * Robolectric creates that instance, not the test.
             */
            val entries = mutableListOf<ContentValues>()
        }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(uri, 1).also { entries.add(ContentValues(values)) }
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) =
            1.also { entries.single().putAll(values) }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        // Answers with the MIME type that the saver itself inserted.
        override fun getType(uri: Uri) = entries.single().getAsString(MediaStore.MediaColumns.MIME_TYPE)
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun anImageOfTheServerIsSavedToTheGallery() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", it) }
        server.putFile("/posters/clinic.png", png.toByteArray(), "image/png")
        // Registers the provider under the media authority, so MediaStore URIs the resolver sees
        // go to Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val picture = ByteArrayOutputStream() // the gallery's file of the new entry
        // insert always hands back id 1, so registering that id on both the external and the
        // internal image URIs catches the write whichever volume is used.
        listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI).forEach {
            shadowOf(app.contentResolver).registerOutputStream(ContentUris.withAppendedId(it, 1), picture)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Set from the callback and polled by waitFor; null means the route has not answered yet.
        var answered: Int? = null

        val url = Constants.BASE_URL + "posters/clinic.png"
        SchemeRouter.dispatch(app, object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                answered = code
            }
        }, "taiyi://native-operation/saveImgToAlbum?params=" + URLEncoder.encode(url, "utf-8"))
        // The route may answer before the file is finished, hence the separate wait for the
        // gallery entry below.
        AppStart.waitFor("the route's answer") { answered != null }
        assertEquals(0, answered)

        // An entry counts as finished once IS_PENDING is 0, whether that was set at insert or by a
        // later update.
        AppStart.waitFor("the gallery entry") { Gallery.entries.any { it.getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 0 } }
        val entry = Gallery.entries.single()
        assertTrue(entry.getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("image/"))
        assertTrue(entry.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).startsWith("DCIM"))
        assertTrue(picture.size() > 0) // the picture written into the gallery's file
        // The request log shows the image was fetched from this backend.
        assertTrue(server.requests().any { it.path == "/posters/clinic.png" })
    }
}
