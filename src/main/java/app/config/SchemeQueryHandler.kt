/*
 * Answers scheme tasks whose path is /query. The keys parameter must be a JSON array of names, and
 * the callback gets an object mapping each name to getConfig's value. When keys is absent or is
 * not an array, the callback gets -1 and a message instead. Tasks with other paths get no
 * callback.
 */
package app.config

import android.content.Context
import com.evbelor.basic.model.SchemeTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object SchemeQueryHandler : (Context, SchemeTask) -> Unit {
    override fun invoke(cxt: Context, task: SchemeTask) {
        if ("/query" == task.uri.path) {
            val keys = task.uri.getQueryParameter("keys")
            if (keys == null) {
                task.resultCallback?.onResult(-1, "key is null.")
                return
            }
            val result = JSONObject()
            val array = try {
                JSONArray(keys)
            } catch (e: JSONException) {
                task.resultCallback?.onResult(-1, "keys is not a json array.")
                return
            }
            for (i in 0 until array.length()) {
                // Each element becomes its string form, so [1] looks up "1"; org.json's put
                // removes a name whose value is null, so names with no config value are absent
                // from the result.
                result.put(array.get(i).toString(), ConfigManager.getConfig(array.get(i).toString()))
            }
            task.resultCallback?.onResult(data = result)
        }
    }
}
