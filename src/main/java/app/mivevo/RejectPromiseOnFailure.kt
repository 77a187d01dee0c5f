/*
 * Rejects the promise with the error, which must be a non-null Throwable.
 */
package app.mivevo

import com.facebook.react.bridge.Promise

class RejectPromiseOnFailure(private val promise: Promise) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        promise.reject(error as Throwable)
    }
}
