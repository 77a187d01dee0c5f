/*
 * Dialog cancel action: closes login screens, answers queued callbacks and returns home.
 */
package app.scheme

object RefreshCancelAction : Function0<Unit> {
    override fun invoke() {
        LoginNavigator.clearTaskAndGoHome()
    }
}
