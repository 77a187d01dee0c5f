/*
 * Turns an SMS code response into CaptchaViewModel updates: the result on success, or the error
 * text as a toast otherwise.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.response.VerificationCodeResp
import kotlinx.coroutines.flow.FlowCollector

// Get SMS verification code response processing
class SendVerificationCodeCollector<T>(val viewModel: CaptchaViewModel) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val resp = value as BaseResponse<VerificationCodeResp?>
        // Loading ends before the branch, so both outcomes stop it.
        viewModel.loadingState.postValue(false)
        // A success with a null result takes the error branch.
        if (resp.success && resp.result != null) {
            (viewModel.verificationCodeResult as MutableLiveData<VerificationCodeResp?>).postValue(resp.result)
        } else {
            viewModel.toastMessage.postValue(resp.errorMsg)
        }
    }
}
