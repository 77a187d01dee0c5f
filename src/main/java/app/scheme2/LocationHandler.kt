package app.scheme2

import android.app.Activity
import android.content.Context
import app.scheme3.SchemeUtils
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

/**
 * The "system" route (SchemeInit registers it as SchemeHandler.locationLauncher): operations on the
 * calling page. `/setTitle?params={"title": …}` (sent by the web page's chrome client when the page
 * reports its title) sets the page's title. Other paths do nothing.
 */
internal class LocationHandler(private val context: Context?, private val task: SchemeTask) {

    fun handle() {
        when (task.uri.path) {
            "/setTitle" -> {
                val title = JSONObject(SchemeUtils.getParams(task)).optString("title")
                (context as? Activity)?.title = title
                task.resultCallback?.onResult(0, "", null)
            }
        }
    }
}
