/*
 * Runnable that carries one deferred action, chosen by kind, with two untyped arguments that are
 * cast at run time to the types that kind needs. Kind 0 returns a scan result to the scanning
 * activity as an intent and finishes it. Kind 1 asks an open camera for a preview frame. Any other
 * kind hands a push URL to PushActionOperator. A payload or extra of the wrong type for its kind
 * throws ClassCastException when run.
 */
package tasks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.google.zxing.ResultMetadataType
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.PreviewCallback
import com.evbelor.medical.MainActivity
import com.evbelor.notification.model.PushExtras
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import notification.PushActionOperator

class PendingAction(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Runnable {
    override fun run() {
        // Any kind other than 0 or 1, such as 2 or -1, takes the deep-link branch, so the payload
        // must then be a MainActivity.
        when (kind) {
            KIND_BARCODE_RESULT -> dispatchBarcodeResult(
                payload as Activity,
                extra as BarcodeResult,
            )

            KIND_DISPATCH_TASK -> dispatchTask(
                payload as CameraInstance,
                extra as PreviewCallback,
            )

            else -> processDeepLink(payload as MainActivity, extra as PushExtras)
        }
    }

    /**
     * Fills the scan-result intent from the decoded result, adding optional extras only when their
     * values are present, then returns it with RESULT_OK and finishes the activity.
     */
    private fun dispatchBarcodeResult(activity: Activity, barcodeResult: BarcodeResult) {
        // Half-size JPEG of the scanned frame, rotated upright and saved to the cache directory,
        // when the scan intent asked for the image (the flag the capture manager reads from it)
        val imagePath: String? = if (activity.intent.getBooleanExtra(Intents.Scan.BARCODE_IMAGE_ENABLED, false)) {
            // The frame as a JPEG at quality 90, decoded at half size (1920x1080 -> 960x540) and
            // turned upright.
            val bitmap = barcodeResult.bitmap
            try {
                // createTempFile picks a unique name with this prefix and suffix inside the cache
                // directory, so repeated scans do not overwrite each other's image.
                val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                val outputStream = FileOutputStream(file)
                // Writes the bitmap as a JPEG at quality 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.close()
                file.absolutePath
            } catch (e: IOException) {
                e.toString()
                null
            }
        } else {
            null
        }

        // Uses the standard zxing scan action, so callers reading the usual SCAN_RESULT extras
        // find them in this intent.
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        val result = barcodeResult.result
        intent.putExtra("SCAN_RESULT", result.text)
        intent.putExtra("SCAN_RESULT_FORMAT", result.barcodeFormat.toString())
        val rawBytes = result.rawBytes
        // An empty byte array is treated like null, and no SCAN_RESULT_BYTES extra is set.
        if (rawBytes != null && rawBytes.isNotEmpty()) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }
        val metadata = result.resultMetadata
        // Without metadata, only the text, the format, the raw bytes and the image path can be
        // set.
        if (metadata != null) {
            if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                intent.putExtra(
                    "SCAN_RESULT_UPC_EAN_EXTENSION",
                    metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString()
                )
            }
            // Reads the orientation as any Number and stores it as an Int, so 90L becomes 90; a
            // non-numeric value would throw ClassCastException.
            val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
            }
            val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
            if (errorCorrectionLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
            }
            @Suppress("UNCHECKED_CAST")
            val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
            if (byteSegments != null) {
                // Segments become numbered extras starting from 0, so three segments give
                // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and _2.
                var index = 0
                for (segment in byteSegments) {
                    intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment)
                    index++
                }
            }
        }
        if (imagePath != null) {
            intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
        }
        // The result is set before finish so the calling activity receives it along with
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private fun dispatchTask(dispatcher: CameraInstance, task: PreviewCallback) {
        // If the camera is not open, the task is dropped without running; else the camera thread
        // asks for one preview frame (DispatchTask 0).
        if (dispatcher.isOpen) {
            dispatcher.requestPreview(task)
        }
    }

    private fun processDeepLink(activity: MainActivity, pushExtras: PushExtras) {
        // Only the push URL is used; the activity just supplies the application context.
        PushActionOperator.operator(activity.applicationContext, pushExtras.url)
    }

    /**
     * Kind codes checked in run; no constant names the deep-link kind, which is any other value.
     */
    companion object {
        const val KIND_BARCODE_RESULT = 0
        const val KIND_DISPATCH_TASK = 1
    }
}
