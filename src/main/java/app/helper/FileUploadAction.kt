/*
 * Uploads one file and reports the outcome through callbacks. An upload error, an unparsable
 * response, an unsuccessful response or a missing result calls onFailure with the path. A
 * successful response with a result calls onSuccess with the path and that result string.
 */
package app.helper

import app.fileupload.FileUploader
import kotlinx.coroutines.flow.catch
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.evbelor.basic.model.BasicResponse
import java.io.File

class FileUploadAction(private val filePath: String, private val onFailure: (String) -> Unit, private val onSuccess: (String, String) -> Unit) {
    suspend fun upload() {
        val file = File(filePath)
        // Any exception from the upload is printed and reported as a failure for this path.
        FileUploader.uploadFile(file, true).catch {
            it.printStackTrace()
            onFailure(filePath)
        }.collect {
            // A JsonParseException yields null, so a malformed body is reported as a failure
            // instead of throwing; other exceptions are not caught here.
            val realData = try {
                Gson().fromJson<BasicResponse<String>?>(
                    it, object : TypeToken<BasicResponse<String>>() {}.type
                )
            } catch (e: JsonParseException) {
                e.printStackTrace()
                null
            }
            if (realData != null && realData.success && realData.result != null) {
                onSuccess(filePath, realData.result!!)
            } else {
                onFailure(filePath)
            }
        }
    }
}
