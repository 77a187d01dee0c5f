package testing

import android.content.Context
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The React Native host's part for module tests: a ReactApplicationContext whose JS side only
 * records the device events the modules emit ([events]: name to payload), and promises that
 * record how they were settled.
 */
class RnHost(app: Context) {
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()

    val context: ReactApplicationContext = object : ReactApplicationContext(app) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
            RCTDeviceEventEmitter { name, data -> events.add(name to data) } as T
    }

    /** A promise that keeps what it was resolved with, or the rejection's arguments. */
    class RecordingPromise {
        @Volatile var resolved: Any? = null
        @Volatile var rejected: List<Any?>? = null
        val promise: Promise = Proxy.newProxyInstance(
            Promise::class.java.classLoader, arrayOf(Promise::class.java)
        ) { _, method, args ->
            if (method.name == "resolve") resolved = args[0] else rejected = args.toList()
            null
        } as Promise
    }
}
