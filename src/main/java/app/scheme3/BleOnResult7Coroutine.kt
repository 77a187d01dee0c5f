/*
 * Suspending wrapper that asks the given callback to finish its result.
 */
package app.scheme3

suspend fun BleOnResult7Coroutine(callback: BleCallback) {
    callback.finishResult()
}
