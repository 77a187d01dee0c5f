/*
 * Forwards mini-program results to the task's result callback. Success sends code 0 with the
 * string under "result", and an error sends code 1 with the message and no data.
 */
package app.scheme3

import app.callback.SchemeCallback
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

internal class MiniProgramCallback(private val task: SchemeTask) : SchemeCallback {
    override fun onSuccess(str: String, code: String?) {
        val data = JSONObject()
        data.put("result", str)
        val resultCallback = task.resultCallback
        // Tasks without a result callback drop the outcome. The code argument is never used.
        if (resultCallback != null) {
            resultCallback.onResult(0, "", data)
        }
    }

    override fun onError(message: String) {
        val resultCallback = task.resultCallback
        if (resultCallback != null) {
            resultCallback.onResult(1, message, null)
        }
    }
}
