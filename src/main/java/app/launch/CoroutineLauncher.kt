/*
 * Wraps coroutine builders so every call names its scope explicitly. launchWith forwards context
 * and start mode to launch and returns the Job, launch returns a Deferred built by async so
 * callers can await its value, and runInContext switches context inside an existing coroutine.
 * Instances come from the companion's getInstance, which creates one lazily on first call.
 */
package app.launch

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ==========================================  
 * 类描述：协程启动器
 * ==========================================  
 */
class CoroutineLauncher private constructor() {
    /**
     * 便捷构造器：按指定 context/start 启协程块
     */
    fun launchWith(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, start, block)

    /**
     * 基本启动器：仅透传作用域和任务块
     */
    fun <T> launch(
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = scope.async(block = block)

    /**
     * Suspends the caller until block finishes on the given context, then returns block's value.
     */
    suspend fun <T> runInContext(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T = withContext(context, block)

    companion object {
        @JvmField var instance: CoroutineLauncher? = null

        // The lock on the companion stops two threads from both seeing null and each creating an
        // instance.
        @Synchronized
        fun getInstance(): CoroutineLauncher {
            if (instance == null) {
                instance = CoroutineLauncher()
            }
            return instance!!
        }
    }


}
