/*
 * Subscribe hook that casts its argument to Disposable and then posts true to the pay loading
 * flag.
 */
package app.login

import io.reactivex.disposables.Disposable

class ShowLoadingFunction(private val viewModel: PayViewModel) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val disposable = t as Disposable
        viewModel.loadingState.postValue(true)
    }
}
