/*
 * Builds the T6 Pro device setting reply for a scheme call. When a patient identifier is present,
 * it queries the patient's health base on the IO dispatcher, overlays height and weight onto the
 * setting JSON held in resultJsonRef, saves the result to SharedPreferences and returns it, then
 * fetches the step target and hands it to the sync helper. Without an identifier, or when the
 * patient query fails, the setting JSON is returned unchanged with code 0.
 */
package app.scheme3

import android.content.Context
import android.text.TextUtils
import app.api.auth.AuthApiHolder
import app.router.SchemeCallback
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.module.home.data.bean.T6proSetting
import com.evbelor.hospital.module.home.data.net.request.PatientInfoReq
import com.evbelor.hospital.module.home.data.net.request.T6StepTargetReq
import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import app.json.JsonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Must be called from a coroutine; flowOn moves only the requests to IO, so callbacks and
 * preference writes run in the caller's context.
 */
internal suspend fun deviceSetting(
    patientJsonRef: Ref.ObjectRef<String?>,
    resultJsonRef: Ref.ObjectRef<String>,
    resultCallback: SchemeCallback?,
    repository: T6proSyncHelper,
    context: Context
) {
    val patientJson = patientJsonRef.element
    if (!TextUtils.isEmpty(patientJson)) {
        // 查询患者身高、体征
        val infoReq = arrayListOf<String>()
        infoReq.add("healthBase") // 健康基础信息
        // The same string is used as the patient id for the step target request below.
        val request = PatientInfoReq(patientJson!!, infoReq)


        val rb = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonUtils.toJson(request)
        )

        flow { emit(AuthApiHolder.authApi.queryPatientInfo(rb)) }
            .flowOn(Dispatchers.IO)
            .catch {
                val setting = resultJsonRef.element
                val jsonSetting = JSONObject(setting)
                resultCallback?.onResult(
                    0,
                    "",
                    jsonSetting
                )
            }
            .collect {
                // A null result sends no reply and saves nothing.
                if (it.result != null) {
                    val setting= GsonUtils.fromJson(resultJsonRef.element, T6proSetting::class.java)


                    // Missing health base values fall back to "170" and "70"; a height of "165"
                    // from the server is kept as is.
                    setting.heighCM = (it.result as PatientInfoResp).healthBase?.height?:"170"
                    setting.weightKG = (it.result as PatientInfoResp).healthBase?.weight?:"70"
                    // 保存到本地
                    SPUtils.getInstance().put(
                        "key_t6pro_setting",
                        JsonUtils.toJson(setting)
                    )

                    val j = JSONObject(JsonUtils.toJson(setting))
                    resultCallback?.onResult(
                        0,
                        "",
                        j
                    )

                    // 同步用户的步数目标
                    val myPatientId = patientJsonRef.element!!

                    val rb2 = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        JsonUtils.toJson(T6StepTargetReq(myPatientId))
                    )
                    // Runs after the reply is sent, so step target failures, swallowed by the
                    // empty catch, never change the result already reported.
                    flow { emit(AuthApiHolder.authApi.queryStepTarget(rb2)) }
                        .flowOn(Dispatchers.IO)
                        .catch {}
                        .collect {
                            val st = (it?.result as PatientInfoResp?)?.stepsTotal
                            if (st != null) {
                                repository.setSportTarget(context, null, st, false)
                            }
                        }

                }
            }

    } else {
        val setting = resultJsonRef.element
        val jsonSetting = JSONObject(setting)
        resultCallback?.onResult(
            0,
            "",
            jsonSetting
        )
    }
}
