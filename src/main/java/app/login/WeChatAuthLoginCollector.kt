/*
 * Applies the auth login response. On success it saves a token when an operator number is present
 * and posts the login data; otherwise it shows the error text as a toast.
 */
package app.login

import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.data.net.BaseResponse
import com.evbelor.hospital.module.home.data.net.response.AuthLoginResp
import kotlinx.coroutines.flow.FlowCollector

// Login request response
class WeChatAuthLoginCollector<T>(val viewModel: LoginViewModel2) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val resp = value as BaseResponse<AuthLoginResp?>
        // Close the flow progress display
        viewModel.loadingState.postValue(false)
        if (resp.success && resp.result != null) {
            val data = resp.result
            if (data != null) {
                val operatorNo = data.operatorNo
                // Without an operator number no token is saved, but the login data is still
                // posted.
                if (operatorNo != null) {
                    TokenHolder.saveToken(
                        TokenResp(
                            data.sessionKey ?: "",
                            data.token,
                            operatorNo
                        )
                    )
                }
                viewModel.loginResult.postValue(data)
            }
        } else {
            // Reached on a failure, and also on a success whose result is null.
            viewModel.toastMessage.postValue(resp.errorMsg)
        }
    }
}
