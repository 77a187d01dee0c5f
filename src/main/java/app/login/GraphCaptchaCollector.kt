/*
 * Turns a captcha response into view model updates: the captcha on success, or the error text as a
 * toast message otherwise.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.response.GraphCaptcha
import kotlinx.coroutines.flow.FlowCollector

// Graphic validation code response processing
class GraphCaptchaCollector<T>(val viewModel: CaptchaViewModel) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val resp = value as BaseResponse<GraphCaptcha?>
        if (resp.success) {
            (viewModel.graphCaptchaResult as MutableLiveData<GraphCaptcha?>).postValue(resp.result)
        } else {
            viewModel.toastMessage.postValue(resp.errorMsg)
        }
    }
}
