/*
 * Suspending wrapper that passes the result step to the callback's handleResult.
 */
package app.scheme3

suspend fun BleOnResult5Coroutine(callback: BleCallback) {
    callback.handleResult()
}
