/*
 * Immutable async-call settings, all defaulted; @JvmOverloads gives Java constructors that may
 * omit trailing arguments.
 */
package network

data class AsyncConfig @JvmOverloads constructor(
    val intervalTime: Long = 1000,
    val times: Int = 5,
    val noLoginAsyncApi: String = "async-call/store/publicResult",
    val needLoginAsyncApi: String = "async-call/store/result",
    val loginAsyncApi: String = "cif-login/cif/async/loginService/getLoginResult"
)
