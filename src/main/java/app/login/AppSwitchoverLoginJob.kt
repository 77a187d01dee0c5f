/*
 * Wraps one account-switch call so it can be run later as a suspend job.
 */
package app.login

import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq

/** The account switch as a job: [SelectAccountViewModel.confirmLogin]. */
class AppSwitchoverLoginJob(
    private val viewModel: SelectAccountViewModel,
    private val req: ConfirmLoginReq,
    private val tokenExpired: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) {
    /**
     * The continuation argument is ignored; only the view model, the request and the flag are
     * used.
     */
    suspend fun run() = viewModel.confirmLogin(req, tokenExpired)
}
