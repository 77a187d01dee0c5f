/*
 * Creates a Handler for a looper that posts asynchronous messages. On API 28 and above it uses the
 * createAsync factory; below that it uses the hidden three-argument constructor, falling back to a
 * plain Handler when that constructor is absent. A main-looper dispatcher is built once, when the
 * object initialises.
 */
package app.dispatch2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    @VisibleForTesting
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method(null, looper) as Handler
        }

        return try {
            // The async constructor is hidden, so it is looked up by reflection
            val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java)
            ctor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException ) {
            // fall back to a regular handler
            Handler(looper)
        }
    }

    /**
     * runCatching turns any failure during creation into a null dispatcher instead of failing
     * object initialisation.
     */
    private val dispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()
}
