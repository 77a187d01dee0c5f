/*
 * Posts true to DeviceBindViewModel's loading state as soon as an Rx subscription starts.
 */
package app.login

import io.reactivex.disposables.Disposable

// Subscribe time: show loading
class SubscribeLoadingLambda(val viewModel: DeviceBindViewModel) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.loadingLive.postValue(true)
    }
}
