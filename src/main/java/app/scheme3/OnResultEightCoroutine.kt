/*
 * Runs the pressure-data sync of the given BleCallback.
 */
package app.scheme3

/**
 * BleCallback.onResult 中的第八个协程块
 */
internal suspend fun onResultEight(owner: BleCallback) {
    owner.syncPressureData()
}
