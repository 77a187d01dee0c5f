/*
 * Sends the verification-code request on Dispatchers.IO and reports through SmsLoginViewModel. A
 * successful response posts its result to verificationCode, and any failure message goes to
 * captcha. Unlike SmsLoginCoroutine, it posts no loading state.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthApiHolder
import com.evbelor.basic.model.TYRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Requests a verification code off the main thread and posts the result or the error message.
 */
class VerificationCodeCoroutine(
    private val params: TYRequestParams,
    private val viewModel: SmsLoginViewModel,
) {

    suspend fun run() {
        val requestFlow = suspend {
            AuthApiHolder.authApi.sendVerificationCode(params)
        }

        flow { emit(requestFlow()) }
            .flowOn(Dispatchers.IO)
            .catch {
                // The exception's message, which may be null, is posted to captcha instead of the
                // exception being rethrown.
                viewModel.captcha.postValue(it.message)
            }
            .collect {
                // Only success is checked, so a null result is still posted as the value.
                if (it.success) {
                    (viewModel.verificationCode as MutableLiveData<Any?>).postValue(it.result)
                } else {
                    viewModel.captcha.postValue(it.errorMsg)
                }
            }
    }
}
