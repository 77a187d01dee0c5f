/*
 * RxJava Action that clears the pay loading flag by posting false, from any thread.
 */
package app.login

import io.reactivex.functions.Action

class HideLoadingAction2(private val viewModel: PayViewModel) : Action {
    override fun run() {
        viewModel.loadingState.postValue(false)
    }
}
