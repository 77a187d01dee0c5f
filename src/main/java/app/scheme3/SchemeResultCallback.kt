/*
 * Maps a scan outcome onto the task's result callback with code 0 for success, 1 for error and 2
 * for cancel. For the "web" source the text goes into data.content inside nested JSON with an
 * empty message; otherwise cancel and error pass plain text as the message, and success puts the
 * result under a top-level result key.
 */
package app.scheme3

import app.scan.PermissionListener2
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

class SchemeResultCallback(private val source: String, private val task: SchemeTask) :
    PermissionListener2 {
    override fun onCancel() {
        // "取消"
        if ("web" == source) {
            val jsonObject = JSONObject()
            jsonObject.put("content", "取消")
            val data = JSONObject()
            data.put("data", jsonObject)
            task.resultCallback?.onResult(2, "", data)
        } else {
            task.resultCallback?.onResult(2, "取消")
        }
    }

    override fun onError() {
        // "不是公司域名"
        if ("web" == source) {
            val jsonObject = JSONObject()
            jsonObject.put("content", "不是公司域名")
            val data = JSONObject()
            data.put("data", jsonObject)
            task.resultCallback?.onResult(1, "", data)
        } else {
            task.resultCallback?.onResult(1, "不是公司域名")
        }
    }

    override fun onSuccess(result: String) {
        // The source match is exact and case-sensitive, so any other value, including an empty
        // one, takes the else branch.
        if ("web" == source) {
            val jsonObject = JSONObject()
            jsonObject.put("content", result)
            val data = JSONObject()
            data.put("data", jsonObject)
            task.resultCallback?.onResult(0, "", data)
        } else {
            val jsonObject = JSONObject()
            jsonObject.put("result", result)
            task.resultCallback?.onResult(0, "", jsonObject)
        }
    }
}
