/*
 * Opens a mini program using the task URI's "params" query value and reports back through the
 * task. Nothing happens when the value is absent.
 */
package app.scheme3

import android.content.Context
import app.miniprogram.MiniProgramManager
import com.evbelor.basic.model.SchemeTask

fun OpenMiniProgramCoroutine(context: Context, task: SchemeTask) {
    val miniJson = task.uri.getQueryParameter("params")
    if (miniJson != null) {
        MiniProgramManager.getInstance(context).open(miniJson, MiniProgramCallback(task))
    }
}
