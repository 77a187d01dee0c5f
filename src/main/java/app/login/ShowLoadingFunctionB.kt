/*
 * Subscribe-time hook that posts true to PayViewModel's loading flag after casting its argument to
 * Disposable.
 */
package app.login

import io.reactivex.disposables.Disposable

class ShowLoadingFunctionB(private val viewModel: PayViewModel) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val disposable = t as Disposable
        viewModel.loadingState.postValue(true)
    }
}
