/*
 * RtcApiService lists the consultation's POST endpoints, and ApiRepository builds one Retrofit
 * client for them on first use of api, from the configured base URL and a Gson converter. Its
 * helpers wrap calls as cold flows, a delayed poll, or launches on the IO dispatcher that are tied
 * to no screen.
 */
package app.helper

import app.dispatch.AppGlobals
import app.network.ClientFactory
import com.evbelor.basic.model.BasicResponse
import com.evbelor.basic.model.TYRequestParams
import com.evbelor.video.model.Diagnosis2Ump
import com.evbelor.video.model.UMPDiagnosis
import com.evbelor.video.model.UMPDiagnosisRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The video consultation's requests (submit, wait for the doctor, room, pictures, hang up, cancel).
 */
interface RtcApiService {
    @POST("ump-consult/diagnosis/submit")
    suspend fun submitDiagnosis(@Body params: Map<String, String>): BasicResponse<Diagnosis2Ump>

    @POST("ump-consult/diagnosis/queryRoom")
    suspend fun joinRoom(@Body params: Map<String, String>): BasicResponse<UMPDiagnosisRoom>

    @POST("ump-consult/diagnosis/pullEnterRoom")
    suspend fun getServerTime(@Body body: RequestBody): BasicResponse<UMPDiagnosis>

    @POST("ump-consult/diagnosis/uploadFiles")
    suspend fun uploadConsultFiles(@Body params: Map<String, @JvmSuppressWildcards Any>): BasicResponse<Any>

    @POST("ump-consult/diagnosis/handUp")
    suspend fun handUp(@Body params: TYRequestParams): BasicResponse<Any>

    @POST("ump-consult/diagnosis/cancel")
    suspend fun cancelDiagnosis(@Body params: Map<String, String>): BasicResponse<Any>
}

object ApiRepository {
    /**
     * Building is deferred to first access, so AppGlobals.networkConfig must be set by then or the
     * lateinit read throws.
     */
    val api: RtcApiService by lazy {
        Retrofit.Builder()
            .baseUrl(AppGlobals.networkConfig.basicUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(ClientFactory.newClientBuilder().build())
            .build()
            .create(RtcApiService::class.java)
    }

    /** One pull of the waiting state after loopDelay ms. */
    suspend fun onceTime(loopDelay: Long): BasicResponse<UMPDiagnosis> {
        // Suspends without blocking a thread; cancelling the caller during the wait skips the
        // request.
        delay(loopDelay)
        return onceTimeRequest()
    }

    /**
     * The flow is cold: nothing runs until it is collected, and each collection runs the block
     * again.
     */
    fun SubmitDiagnosisSuspend(orderId: String, doctorId: String?): Flow<BasicResponse<Diagnosis2Ump>?> =
        flow { submitDiagnosis(orderId, doctorId) }

    fun getDiagnosisRoom(uuid: String, patientId: String, no: String): Flow<BasicResponse<UMPDiagnosisRoom>> =
        flow { joinRoom(uuid, patientId, no) }

    fun reportHangup(consultNo: String) {
        // GlobalScope ties the report to no lifecycle, so it still runs after the screen closes;
        // the current time in ms fills the message slot, with code 0.
        GlobalScope.launch(Dispatchers.IO) { handUp(consultNo, System.currentTimeMillis().toString(), 0) }
    }

    fun reportError(code: Int, consultNo: String?, msg: String) {
        // A null consultNo is sent as an empty string.
        GlobalScope.launch(Dispatchers.IO) { handUp(consultNo ?: "", msg, code) }
    }

    fun cancelConsult(consultNo: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Exceptions are caught and printed here so a failed cancel does not reach the default
            // handler.
            try {
                CancelDiagnosisAction(consultNo, 0).cancel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
