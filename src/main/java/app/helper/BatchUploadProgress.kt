/*
 * Invoked once per file path, it counts the file as both completed and failed in the shared
 * counters and forwards the path. Once the completed count reaches the path count, it reports
 * success only if the failure count is zero or below.
 */
package app.helper

import kotlin.jvm.internal.Ref

class BatchUploadProgress(
    private val completedCount: Ref.IntRef,
    private val failedCount: Ref.IntRef,
    private val onFileUploaded: (String) -> Unit,
    private val filePaths: MutableList<String>,
    private val onAllFinished: (Boolean) -> Unit
) : Function1<String, Unit> {
    override fun invoke(filePath: String) {
        completedCount.element++
        failedCount.element++
        onFileUploaded(filePath)

        // 检查是否所有文件都完成（成功或失败）
        if (completedCount.element >= filePaths.size) {
            onAllFinished(failedCount.element <= 0)
        }
    }
}
