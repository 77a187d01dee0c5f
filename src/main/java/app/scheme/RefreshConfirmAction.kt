/*
 * Confirm action: calls requireLogin, which queues a no-op callback and tries login again.
 */
package app.scheme

object RefreshConfirmAction : Function0<Unit> {
    override fun invoke() {
        LoginNavigator.requireLogin(null)
    }
}
