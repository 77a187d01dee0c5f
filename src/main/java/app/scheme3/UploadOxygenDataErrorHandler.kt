package app.scheme3

/**
 * BleCallback.uploadOxygenData 的 catch 块
 */
internal val UploadOxygenDataErrorHandler: suspend (kotlinx.coroutines.flow.FlowCollector<*>, Throwable) -> Unit = { _, _ ->
    // 忽略上传异常
}
