/*
 * Requests an SMS verification code on the IO dispatcher and passes each response to
 * SendVerificationCodeCollector.
 */
package app.login

import app.api.auth.AuthApiHolder
import app.request.requestFlow
import com.evbelor.basic.model.TYRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

// Coroutine: gets SMS verification code
suspend fun sendVerificationCodeCoroutine(params: TYRequestParams, viewModel: CaptchaViewModel) {
    // Set before the request starts; the collector or the catch below clears it.
    viewModel.loadingState.postValue(true)
    requestFlow { AuthApiHolder.authApi.sendVerificationCodeV2(params) }
        .flowOn(Dispatchers.IO)
        .catch {
            viewModel.loadingState.postValue(false)
            it.printStackTrace()
            // Any thrown failure gets this fixed message instead of the exception text.
            viewModel.toastMessage.postValue("服务器异常，请稍后再试")
        }
        .collect(SendVerificationCodeCollector(viewModel))
}
