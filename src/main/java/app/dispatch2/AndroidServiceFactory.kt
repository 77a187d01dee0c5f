/*
 * Supplies the coroutines Main dispatcher on Android: createDispatcher wraps a main-looper handler
 * from HandlerFactory in a HandlerContext and throws when no main looper exists.
 */
package app.dispatch2

import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

/** The Main dispatcher factory MiscUtils.loadServices lists: the main looper's async handler. */
@OptIn(InternalCoroutinesApi::class)
class AndroidServiceFactory : MainDispatcherFactory {

    /**
     * Half of Int.MAX_VALUE ranks this factory above lower-priority candidates when Main is
     * chosen.
     */
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        val mainLooper = Looper.getMainLooper() ?: throw IllegalStateException("The main looper is not available")
        return HandlerContext(HandlerFactory.createMainHandler(mainLooper))
    }

    override fun hintOnError(): String = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"
}
