/*
 * Requests a graphic captcha on the IO dispatcher and hands each response to
 * GraphCaptchaCollector, which updates CaptchaViewModel.
 */
package app.login

import app.api.auth.AuthApiHolder
import app.request.requestFlow
import com.evbelor.basic.model.TYRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

// Coroutine to get graphic verification code
suspend fun getGraphCaptchaCoroutine(params: TYRequestParams, viewModel: CaptchaViewModel) {
    requestFlow { AuthApiHolder.authApi.getGraphCaptcha(params) }
        .flowOn(Dispatchers.IO)
        .catch { it.printStackTrace() }
        .collect(GraphCaptchaCollector(viewModel))
}
