package app.scheme3

import app.api.auth.AuthApiHolder
import com.evbelor.hospital.module.home.data.net.request.T6ProOxygenRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProRecordReq

/**
 * BleCallback.uploadOxygenData 中的上传块
 */
internal suspend fun uploadOxygenData(records: List<T6ProOxygenRecordReq>): Any =
    AuthApiHolder.authApi.saveOxygenRecords(T6ProRecordReq(records))
