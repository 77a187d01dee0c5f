/*
 * Subscribe-time hook that casts its argument to Disposable, then posts true to
 * DeviceBindViewModel's loading flag.
 */
package app.login

import io.reactivex.disposables.Disposable

class PayShowLoadingFunction(private val viewModel: DeviceBindViewModel) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val disposable = t as Disposable
        viewModel.loading.postValue(true)
    }
}
