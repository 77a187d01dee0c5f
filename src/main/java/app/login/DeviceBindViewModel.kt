/*
 * Holds the device-binding screen's state as LiveData that request handlers post into and
 * observers read. Each name without the Live suffix refers to the same object as its Live twin, so
 * a post through either name reaches the same observers.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.response.IsBindResp
import com.evbelor.hospital.module.home.data.net.response.PatientInfoResp
import com.evbelor.hospital.module.home.data.net.response.UserDeviceItem
import viewmodel.BaseViewModel

// Bind view model
class DeviceBindViewModel(application: Application) : BaseViewModel(application) {
    /**
     * DeviceListObserver posts the response list here, or an empty list on error.
     */
    val deviceListLive: MutableLiveData<List<UserDeviceItem>> =
        MutableLiveData<List<UserDeviceItem>>()
    val deviceList = deviceListLive
    val bindResultLive: MutableLiveData<IsBindResp?> = MutableLiveData<IsBindResp?>()
    val bindResult = bindResultLive
    val errorLive: MutableLiveData<String?> = MutableLiveData<String?>()
    val error = errorLive
    val loadingLive: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val loading = loadingLive
    val something: MutableLiveData<Any?> = MutableLiveData<Any?>()
    val patientInfoLive: MutableLiveData<PatientInfoResp?> = MutableLiveData<PatientInfoResp?>()
    val patientInfo = patientInfoLive
}
