/*
 * Starts an asynchronous copy of a file to a local path when an Observable is subscribed. The
 * listener later emits the copy, or the original if the copy is unusable.
 */
package app.scheme3

import app.compress.AsyncFileCopyTask
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

/**
 * Description: 文件Copy的逻辑
 */

internal class FileCopySubscribe(private val file: File, private val localFile: File) : ObservableOnSubscribe<File> {

    override fun subscribe(emitter: ObservableEmitter<File>) {
        val inputPath = file.absolutePath
        val outputPath = localFile.absolutePath
        // The listener holds the emitter, so results reach the subscriber after the task ends.
        val compressListener = FileCopyListener(emitter, localFile, file)
        val task = AsyncFileCopyTask(compressListener)
        task.execute(inputPath, outputPath)
    }
}
