/*
 * Adapts copy-task callbacks to an RxJava emitter. onStart and onProgress do nothing, and
 * onSuccess and onFinish each emit one file and then complete the stream.
 */
package app.scheme3

import app.compress.CompressListener
import io.reactivex.ObservableEmitter
import java.io.File

/**
 * Description: 文件Copy的回调
 */

internal class FileCopyListener(private val emitter: ObservableEmitter<File>, private val localFile: File, private val sourceFile: File) : CompressListener {

    override fun onStart() {

    }

    override fun onProgress(progress: Float) {

    }

    override fun onSuccess() {
        // 成功,本地文件可读时回调本地地址,否则回调源文件
        if (localFile.exists() && localFile.canRead()) {
            emitter.onNext(localFile)
        } else {
            emitter.onNext(sourceFile)
        }
        emitter.onComplete()
    }

    /**
     * The finish path always emits the untouched source file, so subscribers still receive a
     * usable file.
     */
    override fun onFinish() {
        // 回调源文件
        emitter.onNext(sourceFile)
        emitter.onComplete()
    }
}
