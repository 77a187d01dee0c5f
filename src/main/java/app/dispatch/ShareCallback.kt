package app.dispatch

import java.util.UUID

/** Keys for the requests the transparent picker screen keeps pending: a new unique key each call. */
object ShareCallback {
    @JvmStatic
    fun generateKey(): String = UUID.randomUUID().toString()
}
