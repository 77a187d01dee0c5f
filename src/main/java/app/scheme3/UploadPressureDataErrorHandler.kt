package app.scheme3

/**
 * BleCallback.uploadPressureData 的 catch 块
 */
internal val UploadPressureDataErrorHandler: suspend (kotlinx.coroutines.flow.FlowCollector<*>, Throwable) -> Unit = { _, _ ->
    // 忽略上传异常
}
