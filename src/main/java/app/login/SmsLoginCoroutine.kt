/*
 * Performs the SMS login call on Dispatchers.IO and reports through SmsLoginViewModel. Loading is
 * set true first and back to false on both the error and the result path. A successful response
 * with a result goes to smsLogin, and any failure message goes to message.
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
 * Runs the SMS login request off the main thread and posts loading state, result or error message.
 */
class SmsLoginCoroutine(
    private val params: TYRequestParams,
    private val viewModel: SmsLoginViewModel,
) {

    suspend fun run() {
    // Posted before the request starts, so the UI can show progress while the IO call runs.
    viewModel.loading.postValue(true)
        val requestFlow = suspend {
        AuthApiHolder.authApi.smsLogin(params)
    }

    flow { emit(requestFlow()) }
        .flowOn(Dispatchers.IO)
        .catch {
            viewModel.loading.postValue(false)
            it.printStackTrace()
            viewModel.message.postValue(it.message)
        }
        .collect {
            viewModel.loading.postValue(false)
        // A response marked successful but with a null result counts as a failure, so errorMsg is
        // posted instead.
        if (it.success && it.result != null) {
            (viewModel.smsLogin as MutableLiveData<Any?>).postValue(it.result)
        } else {
            viewModel.message.postValue(it.errorMsg)
        }
    }
}

}
