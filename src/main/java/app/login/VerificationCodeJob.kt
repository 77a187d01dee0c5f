/*
 * Requests a verification code on the IO dispatcher and sends the outcome to the login view
 * model's LiveData.
 */
package app.login

import app.api.auth.AuthApiHolder
import com.evbelor.basic.model.TYRequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerificationCodeJob(private val params: TYRequestParams, private val viewModel: LoginViewModel) {
    suspend fun run() {
        flow { emit(AuthApiHolder.authApi.sendVerificationCode(params)) }
            .flowOn(Dispatchers.IO)
            .catch { e ->
                viewModel.messageText.postValue(e.message)
            }
            .collect {
                // A refused request shows the server's message instead of a result.
                if (it.success) viewModel.verificationCodeResult.postValue(it.result)
                else viewModel.messageText.postValue(it.errorMsg)
            }
    }
}
