package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthApiHolder
import app.device.DeviceParams
import com.evbelor.hospital.module.home.data.net.response.MsgBoxInfoResp
import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import com.evbelor.hospital.module.home.data.net.response.UserDeviceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import viewmodel.BaseViewModel

/** HomeActivity's state: the patient (self), the patient's devices and the message boxes. */
class MainViewModel(application: Application) : BaseViewModel(application) {

    val patientInfoLiveData = MutableLiveData<PatientInfoResp>()
    val userDeviceList = MutableLiveData<List<UserDeviceItem?>>()
    val msgBoxList = MutableLiveData<List<MsgBoxInfoResp>?>()

    /** Asks for the message boxes (with their unread counts); failures leave the list as it is. */
    suspend fun queryUnreadMessage() {
        try {
            val resp = withContext(Dispatchers.IO) {
                AuthApiHolder.authApi.getMsgBoxInfo(DeviceParams.buildBaseParams())
            }
            if (resp.success) msgBoxList.postValue(resp.result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
