/*
 * Turns an incoming scheme URI into a router call that opens the video consult page. The doctorId,
 * diagnosisId and ext query parameters are copied into a JSON params value.
 */
package app.scheme4

import android.content.Context
import android.net.Uri
import app.router.SchemeRouter
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

object DoctorVideoSchemeHandler : (Context?, SchemeTask) -> Unit {

    override fun invoke(context: Context?, schemeTask: SchemeTask) {
        // Without a context nothing is routed.
        val ctx = context ?: return
        val params = JSONObject()
        // Missing parameters are left out of the JSON, not set to null.
        schemeTask.uri.getQueryParameter("doctorId")?.let {
            params.put("doctorId", it)
        }
        schemeTask.uri.getQueryParameter("diagnosisId")?.let {
            params.put("diagnosisId", it)
        }
        schemeTask.uri.getQueryParameter("ext")?.let {
            params.put("ext", it)
        }
        // params is inserted as encoded JSON text, e.g. params=%7B%22doctorId%22%3A%227%22%7D.
        SchemeRouter.dispatch(
            ctx,
            null,
            "taiyi://page-router/rn/open?pluginId=Medical_Consult_Damrey&componentName=TXVideoConsult&params=" + Uri.encode(params.toString())
        )
    }

}
