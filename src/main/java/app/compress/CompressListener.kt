package app.compress

/**
 * Progress of one AsyncFileCopyTask: onSuccess when the copy is complete, onFinish when it failed.
 */
interface CompressListener {
    fun onStart()

    fun onSuccess()

    fun onFinish()

    fun onProgress(progress: Float)
}
