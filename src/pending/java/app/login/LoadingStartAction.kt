package app.login

import io.reactivex.disposables.Disposable

internal class LoadingStartAction(private val viewModel: LoginViewModel) : (Disposable) -> Unit {
    /**
     * This runs on subscribe, ignores the disposable and posts the loading state.
     */
    override fun invoke(disposable: Disposable) {
        viewModel.loadingState.postValue(true)
    }
}
