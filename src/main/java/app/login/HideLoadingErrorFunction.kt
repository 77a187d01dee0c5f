/*
 * Error hook that casts its argument to Throwable, then posts false to the pay loading flag.
 */
package app.login

class HideLoadingErrorFunction(private val viewModel: PayViewModel) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val throwable = t as Throwable
        viewModel.loadingState.postValue(false)
    }
}
