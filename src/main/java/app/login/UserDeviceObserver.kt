package app.login

import app.scheme.LoginNavigator
import com.evbelor.hospital.module.home.data.net.response.UserDeviceItem
import com.evbelor.hospital.module.home.data.net.response.UserDeviceResp
import rx.SilentObserver

/** The home screen's device list receiver: posts the list, an empty one on error. */
class UserDeviceObserver(val viewModel: MainViewModel) : SilentObserver<Any>() {
    override fun onNext(value: Any) {
        val resp = value as UserDeviceResp
        viewModel.userDeviceList.postValue(resp.list)
    }

    override fun onError(e: Throwable) {
        viewModel.userDeviceList.postValue(ArrayList<UserDeviceItem>())
        if (e.message.equals("Token missing", false)) {
            LoginNavigator.requireLogin(null)
        }
    }
}
