/*
 * Runs the oxygen-data sync of the given BleCallback.
 */
package app.scheme3

/**
 * BleCallback.onResult 中的第九个协程块
 */
internal suspend fun onResultNine(owner: BleCallback) {
    owner.syncOxygenData()
}
