package app.scheme3

/** Coroutine body that runs the step data sync of [callback]. */
class ResultCoroutine {

  private val callback: BleCallback

  constructor(callback: BleCallback) {
    this.callback = callback
  }

  /**
   * Suspends until syncStepData returns.
   */
  suspend operator fun invoke() {
    callback.syncStepData()
  }
}
