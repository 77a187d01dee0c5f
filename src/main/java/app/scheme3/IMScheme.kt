/*
 * Handles the scheme that deletes local IM messages. enter starts a GlobalScope coroutine that
 * parses the task's params and routes "/delete" to deleteMessages. deleteMessages removes messages
 * by message id and by uuid, then reports success through the task's callback.
 */
package app.scheme3

import android.content.Context
import com.evbelor.basic.model.SchemeTask
import com.evbelor.im.business.ConsultImClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object IMScheme {
  val enter = DeleteSchemeAction

  fun deleteMessages(json: JSONObject, task: SchemeTask) {
    // Each array is optional; a missing or empty array skips its delete call.
    val msgIds = json.optJSONArray("msgids")
    if (msgIds != null && msgIds.length() > 0) {
      val idList = ArrayList<String>()
      for (index in 0 until msgIds.length()) {
        // Each element is turned into a string, so {"msgids":[12,34]} deletes ids "12" and "34".
        idList.add(msgIds.get(index).toString())
      }
      ConsultImClient.get().newLocalMessageClient().deleteMessageByMsgids(idList)
    }
    val uuids = json.optJSONArray("uuids")
    if (uuids != null && uuids.length() > 0) {
      val uuidList = ArrayList<String>()
      for (index in 0 until uuids.length()) {
        uuidList.add(uuids.get(index).toString())
      }
      ConsultImClient.get().newLocalMessageClient().deleteMessageByUuids(uuidList)
    }
    // The callback gets code 0 even when neither array was present. If a delete call throws, this
    // line is skipped and the caller's catch reports -1 instead.
    task.resultCallback?.onResult(0, "", JSONObject())
  }

  object DeleteSchemeAction : (Context, SchemeTask) -> Unit {
    override fun invoke(context: Context, schemeTask: SchemeTask) {
      // The work runs on GlobalScope, so nothing cancels it when the calling screen goes away.
      GlobalScope.launch { SchemeDeleteCoroutine(schemeTask).invoke() }
    }
  }
}
