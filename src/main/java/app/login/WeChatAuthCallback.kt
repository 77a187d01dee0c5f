/*
 * Handles the authorization result. On success it sends the returned message to the auth API on
 * the IO dispatcher, and WeChatAuthLoginCollector applies the response to the quick-login view
 * model. On error it shows the text as a toast.
 */
package app.login

import app.api.auth.AuthApiHolder
import app.request.requestFlow
import app.callback.SchemeCallback
import com.evbelor.hospital.module.home.data.net.request.GetWeChatAuthLoginReq
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// Authorization success: certification
class WeChatAuthCallback(val activity: QuickLoginActivity) : SchemeCallback {
    override fun onSuccess(code: String, message: String?) {
        // A null message skips the request entirely, with no toast and no loading state.
        if (message != null) {
            val req = GetWeChatAuthLoginReq(message)
            val viewModel = activity.viewModel
            viewModel.loadingState.postValue(true)
            GlobalScope.launch(Dispatchers.Main) {
                requestFlow { AuthApiHolder.authApi.getWeChatAuthLogin(req) }
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // Clears loading and toasts the exception text, which may be null.
                        viewModel.loadingState.postValue(false)
                        viewModel.toastMessage.postValue(it.message)
                    }
                    .collect(WeChatAuthLoginCollector(viewModel))
            }
        }
    }

    override fun onError(exception: String) {
        activity.showToast(exception)
    }
}
