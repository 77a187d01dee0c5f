/*
 * Feeds the device list response into DeviceBindViewModel. On failure it posts an empty list and,
 * when the token is missing, asks LoginNavigator for login.
 */
package app.login

import app.scheme.LoginNavigator
import com.evbelor.hospital.module.home.data.net.response.UserDeviceItem
import com.evbelor.hospital.module.home.data.net.response.UserDeviceResp
import rx.SilentObserver

// Device list receiver
class DeviceListObserver(val viewModel: DeviceBindViewModel) : SilentObserver<Any>() {
    override fun onNext(value: Any) {
        val resp = value as UserDeviceResp
        viewModel.deviceListLive.postValue(resp.list)
    }

    override fun onError(e: Throwable) {
        val list = ArrayList<UserDeviceItem>()
        viewModel.deviceListLive.postValue(list)
        // Identify login invalid
        if (e.message.equals("Token missing", false)) {
            LoginNavigator.requireLogin(null)
        }
    }
}
