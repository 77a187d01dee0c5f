/*
 * Invoked once per uploaded file with its path and key, it bumps the completed counter and
 * forwards both values. When completions reach the path count, it reports success only if the
 * shared failure counter is zero or below.
 */
package app.helper

import kotlin.jvm.internal.Ref

class BatchUploadResult(
    private val completedCount: Ref.IntRef,
    private val onFileUploaded: (String, String) -> Unit,
    private val filePaths: MutableList<String>,
    private val onAllFinished: (Boolean) -> Unit,
    private val failedCount: Ref.IntRef
) : Function2<String, String, Unit> {
    override fun invoke(filePath: String, tfsKey: String) {
        completedCount.element++
        onFileUploaded(filePath, tfsKey)

        // 检查是否所有文件都完成（成功或失败）
        if (completedCount.element >= filePaths.size) {
            onAllFinished(failedCount.element <= 0)
        }
    }
}
