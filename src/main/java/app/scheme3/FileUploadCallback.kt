/*
 * Relays upload outcomes to the scheme task, posting each reply to the main dispatcher through
 * GlobalScope whatever thread the uploader calls from.
 */
package app.scheme3

import com.evbelor.basic.model.SchemeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.fileupload.UploadCallback

/**
 * Description: 文件上传回调
 */
class FileUploadCallback(
    private val task: SchemeTask
) : UploadCallback {

    override fun success(key: String) {
        GlobalScope.launch(Dispatchers.Main) {
            val jsonObject = JSONObject()
            jsonObject.put("tfskey", key)
            task.resultCallback?.onResult(
                0,
                "上传成功",
                jsonObject
            )
        }
    }

    /**
     * Every failure is reported as -3 regardless of the incoming code, with default text when
     * message is null.
     */
    override fun fail(code: Int, message: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            task.resultCallback?.onResult(
                -3,
                message ?: "上传失败",
                null
            )
        }
    }
}
