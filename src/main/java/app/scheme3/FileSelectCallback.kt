/*
 * Reports an image picker result to the scheme task: the first selected item goes out under "data"
 * with code 0, an empty selection gives code -1 with an empty object, and picker errors pass
 * through with their own code.
 */
package app.scheme3

import com.evbelor.basic.model.SchemeTask
import com.evbelor.commonui.enter.params.ResultData
import org.json.JSONObject
import app.imagepicker.callback.ImagePickerCallback

/**
 * Description: 文件选择结果回调
 */
class FileSelectCallback(
    private val task: SchemeTask
) : ImagePickerCallback {

    override fun onResult(selectedList: ArrayList<ResultData>) {
        // Any further selected items are ignored.
        val data = if (selectedList.size > 0) selectedList[0] else null
        val code: Int
        val message: String
        val jsonObject = JSONObject()
        if (data != null) {
            code = 0
            message = ""
            jsonObject.put("data", JSONObject(SchemeUtils.GSON.toJson(data)))
        } else {
            code = -1
            message = "用户未选择文件"
        }

        task.resultCallback?.onResult(
            code,
            message,
            jsonObject
        )
    }

    /**
     * Errors send null data rather than an empty object.
     */
    override fun onError(code: Int, message: String?) {
        task.resultCallback?.onResult(
            code, message.orEmpty(), null
        )
    }
}
