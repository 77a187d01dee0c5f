/*
 * Raises the login loading flag and ignores the incoming argument.
 */
package app.login

internal class LoadingStartAction(private val viewModel: LoginViewModel) : (Any?) -> Unit {
    override fun invoke(disposable: Any?) {
        viewModel.loadingState.postValue(true)
    }
}
