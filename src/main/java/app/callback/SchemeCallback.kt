package app.callback

/** Result of a messenger-app request (login, share, mini-program, pay), as its entry activities report it. */
interface SchemeCallback {
    fun onSuccess(msg: String, code: String?)
    fun onError(msg: String)
}
