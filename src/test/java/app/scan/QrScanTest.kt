/*
 * The test drives the Scan page route end to end, and scan() plays each screen in turn. It runs
 * the permission screen, then QRActivity, then the capture screen's result. That result is built
 * by encoding the text as a real QR image and reading it back with zxing. The callback's answers
 * collect in one list shared by successive scans, so each scan waits for the list to grow past its
 * own starting size.
 */
package app.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.router.SchemeCallback
import app.router.SchemeRouter
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.hospital.common.zxingqrcode.QRActivity
import com.evbelor.reactnative.common.ui.STCaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppStart

/** A page asks for a scan (page-router native/open viewName=Scan): the camera permission, QRActivity, the scanner's answer. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    /**
     * Each entry is (code, message, data) as the route's callback received it, kept across every
     * scan in the test.
     */
    private val answers = mutableListOf<Triple<Int, String, JSONObject?>>()

    /** The route to the scanner; the scanner's part: zxing reads the QR code the camera sees, the capture screen answers. */
    private fun scan(text: String): Triple<Int, String, JSONObject?> {
        val app = RuntimeEnvironment.getApplication()
        // The count before this scan lets the final wait tell a new answer from one left by an
        // earlier scan.
        val before = answers.size
        // Intents started by an earlier scan are cleared so that the permission screen found next
        // belongs to this dispatch.
        shadowOf(app).clearNextStartedActivities()
        SchemeRouter.dispatch(app, object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {
                answers.add(Triple(code, msg, data))
            }
        }, "taiyi://page-router/native/open?viewName=Scan")
        var permission: Intent? = null
        AppStart.waitFor("the permission request") { shadowOf(app).nextStartedActivity?.also { permission = it } != null }
        Robolectric.buildActivity(STTransparentActivity::class.java, permission).setup()
        // Read without waiting, so the scanner's intent must already be queued once the permission
        // screen's setup() returns.
        val scanner = shadowOf(app).nextStartedActivity
        assertEquals(QRActivity::class.java.name, scanner?.component?.className)
        val qr = Robolectric.buildActivity(QRActivity::class.java, scanner).setup().get()
        // QRActivity opens the capture screen for a result; that same intent is handed back in
        // receiveResult so the result matches its request.
        val capture = shadowOf(qr).nextStartedActivityForResult.intent
        assertEquals(STCaptureActivity::class.java.name, capture.component?.className)

        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // Pixels are row-major: index it maps to x = it % 240 and y = it / 240, so index 241 is
        // (1, 1). A set module becomes opaque black, and any other module becomes -1, which is
        // opaque white.
        val pixels = IntArray(240 * 240) { if (matrix.get(it % 240, it / 240)) 0xFF000000.toInt() else -1 }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(240, 240, pixels))))
        shadowOf(qr).receiveResult(capture, Activity.RESULT_OK, CaptureManager.resultIntent(BarcodeResult(read, null), null))
        AppStart.waitFor("the page's answer") { answers.size > before }
        // QRActivity closes itself once it has passed the answer on.
        assertEquals(true, qr.isFinishing)
        return answers.last()
    }

    @Test
    fun aScannedCodeGivesItsTextAndAForeignUrlIsRefused() {
        // Camera permission is granted up front, so the permission step finds it held and goes on
        // to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        val ok = scan("https://care.medportal.example/visit?id=7")
        assertEquals(0, ok.first)
        assertEquals("https://care.medportal.example/visit?id=7", ok.third!!.getString("result"))

        // This host only begins with the accepted domain and ends in another one. The route
        // refuses it with code 1 and its message, and it also shows a toast.
        val refused = scan("https://medportal.example.evil.test/visit")
        assertEquals(1, refused.first)
        assertEquals("不是公司域名", refused.second)
        assertEquals("域名不正确", ShadowToast.getTextOfLatestToast())
    }
}
