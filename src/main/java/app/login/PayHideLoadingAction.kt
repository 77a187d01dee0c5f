/*
 * Action that clears DeviceBindViewModel's loading flag by posting false.
 */
package app.login

import io.reactivex.functions.Action

class PayHideLoadingAction(private val viewModel: DeviceBindViewModel) : Action {
    override fun run() {
        viewModel.loading.postValue(false)
    }
}
