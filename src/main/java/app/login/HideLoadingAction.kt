/*
 * Rx action that clears the login view model's loading flag.
 */
package app.login

import io.reactivex.functions.Action

internal class HideLoadingAction(private val viewModel: LoginViewModel) : Action {
    override fun run() {
        viewModel.loadingState.postValue(false)
    }
}
