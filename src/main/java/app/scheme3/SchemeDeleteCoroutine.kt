/*
 * SchemeDeleteCoroutine parses the task's params as JSON and, for the "/delete" path, deletes
 * messages. Any exception is reported as code -1 with null data.
 */
package app.scheme3

import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

class SchemeDeleteCoroutine {

  private val task: SchemeTask

  constructor(task: SchemeTask) {
    this.task = task
  }

  operator fun invoke() {
    try {
      val json = JSONObject(SchemeUtils.getParams(task))
      // Paths other than "/delete" do nothing, and the callback is never called.
      when (task.uri.path) {
        "/delete" -> IMScheme.deleteMessages(json, task)
      }
    } catch (exception: Exception) {
      task.resultCallback?.onResult(-1, "操作失败", null)
    }
  }
}
