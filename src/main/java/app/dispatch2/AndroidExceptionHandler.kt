/*
 * Coroutine exception handler that acts only on API 26 and 27. It looks up Thread's
 * getUncaughtExceptionPreHandler once, by reflection, and passes the exception to whatever
 * pre-handler that method returns.
 */
package app.dispatch2

import android.annotation.SuppressLint
import android.os.Build
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/** Forwards exceptions to the platform's uncaught exception pre-handler on API 26 and 27. */
internal class AndroidExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Holds `this` until the first lookup, then the found Method or null; using `this` as the "not
     * looked up" marker lets a null result be cached too.
     */
    @Volatile
    private var _preHandler: Any? = this

    @SuppressLint("PrivateApi")
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT !in 26..27) return
        val preHandler = run {
            val local = _preHandler
            // After the first lookup the cached value is used without reflection; a cached null
            // makes the ?: below return early.
            if (local !== this) return@run local as Method?
            try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
            } catch (_: Throwable) {
                null
            }.also {
                _preHandler = it
            }
        } ?: return
        (preHandler.invoke(null) as? Thread.UncaughtExceptionHandler)
            ?.uncaughtException(Thread.currentThread(), exception)
    }
}
