/*
 * Stores the account alias and reports it, with the push client id, to the device-login endpoint.
 * bindAlias stores the alias first and then picks a non-blank client id. It then starts a
 * fire-and-forget coroutine: the network call runs on the IO dispatcher and collection runs on
 * Main. Failures are only printed, and nothing is returned or retried.
 */
package notification

import android.content.Context

import app.api.config.ConfigApiHolder

import com.igexin.sdk.PushManager

import app.device.DeviceParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import app.log.AppLogger

object NotificationInit {

    var enabled: Boolean = true

    var alias: String? = null

    var clientId:String? =null


    fun bindAlias(context: Context, alias: String?) {
        this.alias = alias
        // Falls back to the Getui client id when no id is cached
        var clientId = this.clientId
        // A whitespace-only cached id counts as absent: "  " trims to length 0, which triggers the
        // SDK lookup.
        if (clientId==null||clientId!!.trim().length<=0){
            clientId = PushManager.getInstance().getClientid(context);
        }
        AppLogger.log(AppLogger.LogCategory.FILE, "PushNotification", "NotificationInit bindAlias clientid=$clientId", null)
        // If no source gives a non-empty id, the alias stays stored but no request is sent.
        if (clientId?.isNotEmpty() == true) {
            GlobalScope.launch(Dispatchers.Main) {
                // eventDate is the current epoch time in milliseconds as a string, and account is
                // the alias argument as given, which may be null.
                val request=DeviceParams.buildBaseParams()
                    .param("eventDate",System.currentTimeMillis().toString())
                    .param("account",alias)
                    .param("clientId",clientId)
                    .param("appTypeEnum","TYGJ_CLIENT")
                flow {
                    val result= ConfigApiHolder.configApi.loginAppDevice(request)
                    emit(result)
                }.flowOn(Dispatchers.IO).catch {
                    it.printStackTrace()
                }.collect { }

            }

        }
    }
}
