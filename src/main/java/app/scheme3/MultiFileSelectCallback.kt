/*
 * Reports a multi-select picker result to the scheme task: each selected item is serialized with
 * Gson into a JSON array under "data", in list order, with code 0; picker errors pass through with
 * their own code.
 */
package app.scheme3

import com.evbelor.basic.model.SchemeTask
import com.evbelor.commonui.enter.params.ResultData
import org.json.JSONArray
import org.json.JSONObject
import app.imagepicker.callback.ImagePickerCallback

/**
 * Description: 多文件选择结果回调
 */
class MultiFileSelectCallback(
    private val task: SchemeTask
) : ImagePickerCallback {
    /**
     * An empty list still yields code 0 with an empty array, unlike the single-select callback's
     * -1.
     */
    override fun onResult(selectedList: ArrayList<ResultData>) {
        val dataJsonArray = JSONArray()
        for (data in selectedList) {
            val jsonObject = JSONObject(SchemeUtils.GSON.toJson(data))
            dataJsonArray.put(jsonObject)
        }
        val resultJsonObject = JSONObject()
        resultJsonObject.put("data", dataJsonArray)

        task.resultCallback?.onResult(
            0,
            "",
            resultJsonObject
        )
    }

    override fun onError(code: Int, message: String?) {
        task.resultCallback?.onResult(
            code, message.orEmpty(), null
        )
    }
}
