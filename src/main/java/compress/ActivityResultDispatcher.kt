/*
 * Routes one activity result to a handler chosen by requestType: 0 is a file picker result in
 * STTransparentActivity, 1 is a QR scan result in QRActivity, and any other value goes to
 * T6ProScanActivity. For file picks, a content URI is copied into filesDir, turned into a FileData
 * and checked against the size and type extras of the activity's intent. The outcome is then
 * reported through the cached callback, followed by releaseCacheEntry. For scans, the text goes to
 * the static QRActivity.scanListener, which is cleared before the activity finishes. Each branch
 * casts the activity and result to the types it expects, so a mismatched requestType throws
 * ClassCastException.
 */
package compress

import android.app.Activity
import android.provider.OpenableColumns
import android.util.Patterns
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.evbelor.commonui.basic.STTransparentActivity
import com.evbelor.commonui.enter.params.FileData
import com.evbelor.commonui.enter.params.ResultData
import com.evbelor.hospital.common.zxingqrcode.QRActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.journeyapps.barcodescanner.ScanIntentResult
import java.io.File
import java.io.FileOutputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * requestType must match both the hosting activity's class and the result type of the launcher
 * this callback was registered with.
 */
class ActivityResultDispatcher(
    private val activity: FragmentActivity,
    private val requestType: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (requestType) {
            0 -> {
                // The file-picker branch runs only in STTransparentActivity, whose cache entry
                // holds the callback that receives the outcome.
                val stActivity = activity as STTransparentActivity
                // Handle file picker result
                val r = result as ActivityResult
                // Result codes other than OK and CANCELED report nothing and leave the cache entry
                // in place.
                when (r.resultCode) {
                    Activity.RESULT_OK -> {
                        var uri = r.data?.data
                        var fileData: FileData? = null
                        // Only content URIs are read, and the scheme match is case-sensitive; a
                        // null URI or any other scheme leaves fileData null, which ends in -28.
                        if (uri != null && uri.scheme.equals("content", ignoreCase = false)) {
                            stActivity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                // Only the first row is read; the query is expected to describe a
                                // single document.
                                cursor.moveToFirst()
                                val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                                // The size comes from the provider's SIZE column as an Int, not
                                // from the copied file.
                                val size = if (cursor.isNull(sizeIndex)) null else cursor.getInt(sizeIndex)
                                // The suffix is the text after the last dot, so "scan.final.pdf"
                                // gives "pdf". A name with no dot gives lastIndexOf -1, so the
                                // start index is 0 and the whole name is used.
                                val suffix = name?.let { it.substring(it.lastIndexOf('.') + 1) }

                                // An empty name or unknown size skips the copy and leaves fileData
                                // null, which ends in -28.
                                if (name != null && name.isNotEmpty() && size != null) {
                                    // Keep only the last path segment so the copy stays inside filesDir
                                    val file = File(stActivity.filesDir, File(name).name)
                                    try {
                                        FileOutputStream(file).use { fos ->
                                        val stream = stActivity.contentResolver.openInputStream(uri!!)
                                        stream?.use {
                                            val available = it.available()
                                            // The buffer is the stream's available() count capped
                                            // at 2072576 bytes. An estimate of 500 gives a
                                            // 500-byte buffer, and 0 or less gives the full
                                            // 2072576.
                                            val bufferSize = if (available > 0) Math.min(available, 2072576) else 2072576
                                            val buffer = ByteArray(bufferSize)
                                            var len: Int
                                            // read returns -1 at end of stream, and only the len
                                            // bytes actually read are written from each chunk.
                                            while (it.read(buffer).also { len = it } != -1) {
                                                fos.write(buffer, 0, len)
                                            }
                                            it.close()
                                        }
                                        fos.close()
                                        }
                                    } catch (e: Exception) {
                                        // A failed copy is logged and leaves fileData null, which
                                        // ends in -28.
                                        e.printStackTrace()
                                        return@use
                                    }

                                    print(
                                        "path:${file.path},name:${file.name},absolutePath:${file.absolutePath},size:${file.length()}"
                                    )

                                    // FileData points at the private copy, not at the original
                                    // URI.
                                    fileData = FileData(
                                        path = file.absolutePath,
                                        name = name ?: "",
                                        size = size,
                                        suffix = suffix
                                    )
                                }
                            }
                        }

                        // size / suffix checks
                        var filterSuffix = activity.intent.getStringExtra("filterFileType")
                        // Only the text after the first slash is kept as the expected suffix, so
                        // "application/pdf" (slash at index 11) becomes "pdf". A value with no
                        // slash is used whole, and one starting with "/" keeps the slash, since
                        // index 0 fails the > 0 test.
                        var index1 = filterSuffix?.indexOf("/") ?: -1
                        if (index1 > 0) {
                            filterSuffix = filterSuffix?.substring(index1 + 1)
                        }

                        // The size limit is checked before the type, so a file that fails both
                        // reports -24.
                        fileData?.let {
                            val filterFileSize = activity.intent.getIntExtra("filterFileSize", -1)
                            when {
                                // filterFileSize defaults to -1, and zero or less turns the size
                                // limit off. A 3000-byte file with a limit of 2048 reports -24.
                                filterFileSize > 0 && it.size > filterFileSize -> {
                                    stActivity.getCacheEntry()?.mCalback?.onError(-24, "选择的文件过大")
                                    stActivity.releaseCacheEntry()
                                }
                                // The suffix comparison is exact and case-sensitive, so "PDF" does
                                // not match "pdf".
                                it.suffix != filterSuffix -> {
                                    stActivity.getCacheEntry()?.mCalback?.onError(-25, "文件类型不对")
                                    stActivity.releaseCacheEntry()
                                }
                                else -> {
                                    // A successful pick is always delivered as a list of one item.
                                    val dataList = arrayListOf<ResultData>()
                                    dataList.add(it)
                                    stActivity.getCacheEntry()?.mCalback?.onResult(dataList)
                                    stActivity.releaseCacheEntry()
                                }
                            }
                        } ?: run {
                            stActivity.getCacheEntry()?.mCalback?.onError(-28, "选择文件失败")
                            stActivity.releaseCacheEntry()
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // A cancelled picker reports -2 and frees the cache entry like every other
                        // handled outcome.
                        stActivity.getCacheEntry()?.mCalback?.onError(-2, "用户取消")
                        stActivity.releaseCacheEntry()
                    }
                }
            }
            // QR branch: the result must be the ScanIntentResult of a barcode scan launcher.
            1 -> {
                // QR scan result (QRActivity)
                val qrActivity = activity as QRActivity
                val qrResult = result as ScanIntentResult
                // scanListener is a companion var in QRActivity

                var scanSuccess = QRActivity.scanListener
                // Null contents means the scan was cancelled, and only onCancel is sent.
                var content: String? = qrResult.contents
                if (content == null) {
                    val params = JSONObject()
                    params["content"] = "取消"
                    scanSuccess?.onCancel()
                } else if (QRActivity.scanListener != null) {
                    // Text shaped like a web address must also parse as a URL. A match without a
                    // protocol makes URL throw MalformedURLException and is handled like a wrong
                    // host.
                    if (Patterns.WEB_URL.matcher(content!!).matches()) {
                        try {
                            val url = URL(content)
                            val host = url.host ?: ""
                            // The host must equal the expected domain or end with a dot followed
                            // by it, so a subdomain passes. A host that merely ends in the same
                            // letters without that dot is shown a toast and gets onError.
                            if (host.equals("medportal.example", ignoreCase = true) ||
                                host.endsWith(".medportal.example", ignoreCase = true)
                            ) {
                                scanSuccess?.onSuccess(content!!)
                            } else {
                                Toast.makeText(qrActivity, "域名不正确", Toast.LENGTH_SHORT).show()
                                scanSuccess?.onError()
                            }
                        } catch (e: MalformedURLException) {
                            e.printStackTrace()
                            Toast.makeText(qrActivity, "域名不正确", Toast.LENGTH_SHORT).show()
                            scanSuccess?.onError()
                        }
                    } else {
                        // Scan text that does not look like a web address is passed on without a
                        // host check.
                        scanSuccess?.onSuccess(content!!)
                    }
                }
                // Clearing the static listener after delivery keeps a later scan from reaching
                // this one's receiver.
                QRActivity.scanListener = null
                qrActivity.finish()
            }
            else -> {
                // T6ProScanActivity
                val t6 = activity as T6ProScanActivity
                val r = result as ActivityResult
                // The result payload and code are not read; checkLocation runs whenever this
                // result arrives.
                t6.checkLocation()
            }
        }
    }
}
