/*
 * Keeps pending callbacks by id as soft references and completes each one at most once, wrapping
 * the string under key data.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject
import java.lang.ref.SoftReference

object CallbackRegistry {

    @JvmField
    val callbacks = linkedMapOf<String, SoftReference<SchemeCallback>>()

    fun resolveCallback(callbackId:String, data:String){
        // An unknown or already collected id is ignored.
        callbacks.remove(callbackId)?.get()?.let{
            val jsonData = JSONObject()
            jsonData.put("data", data)
            it.onResult(0, "回调成功", jsonData)
        }
    }
}
