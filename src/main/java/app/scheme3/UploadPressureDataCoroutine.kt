package app.scheme3

import app.api.auth.AuthApiHolder
import com.evbelor.hospital.module.home.data.net.request.T6ProPressureRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProRecordReq

/**
 * BleCallback.uploadPressureData 中的上传块
 */
internal suspend fun uploadPressureData(records: List<T6ProPressureRecordReq>): Any =
    AuthApiHolder.authApi.saveHypertensionRecords(T6ProRecordReq(records))
