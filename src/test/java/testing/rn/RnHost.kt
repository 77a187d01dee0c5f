package testing.rn

import android.app.Application
import com.evbelor.reactnative.common.package_.TalnoNoPackage
import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.queue.MessageQueueThread
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import talnono.ModulePackage
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/** A JS call's promise: what the module settled it with (from any thread). */
class TestPromise : Promise {
    @Volatile var resolved: Any? = null
    @Volatile var rejected: String? = null
    @Volatile var settled = false

    override fun resolve(value: Any?) { resolved = value; settled = true }
    override fun reject(code: String?, message: String?) = fail("$code: $message")
    override fun reject(code: String?, throwable: Throwable?) = fail("$code: $throwable")
    override fun reject(code: String?, message: String?, throwable: Throwable?) = fail("$code: $message")
    override fun reject(throwable: Throwable?) = fail("$throwable")
    override fun reject(throwable: Throwable?, userInfo: WritableMap?) = fail("$throwable")
    override fun reject(code: String?, userInfo: WritableMap) = fail("$code")
    override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = fail("$code: $throwable")
    override fun reject(code: String?, message: String?, userInfo: WritableMap) = fail("$code: $message")
    override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = fail("$code: $message")
    @Deprecated("RN's own deprecation") override fun reject(message: String?) = fail("$message")

    private fun fail(text: String) { rejected = text; settled = true }
}

/**
 * The RN host's part for module calls: a ReactApplicationContext whose bridge (CatalystInstance,
 * native in RN) is a stand-in that knows the bundle's URL and records the events sent to JS.
 */
class RnHost(app: Application, sourceUrl: String? = null) {
    val events = CopyOnWriteArrayList<Pair<String, Any?>>()
    val context = ReactApplicationContext(app)

    /** The app's module of type T as its React host creates it: from the app's packages the RN start registered. */
    inline fun <reified T : NativeModule> module(): T = TalnoNoPackage.modulePackages.asSequence()
        .filterIsInstance<ModulePackage>().flatMap { it.createNativeModules(context) }.filterIsInstance<T>().first()

    private inline fun <reified T> stub(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    init {
        val thread = stub<MessageQueueThread> { _, _ -> null }
        val queues = stub<ReactQueueConfiguration> { _, _ -> thread }
        val catalyst = stub<CatalystInstance> { name, args ->
            when (name) {
                "getReactQueueConfiguration" -> queues
                "getSourceURL" -> sourceUrl
                "getJSModule" -> Proxy.newProxyInstance(app.classLoader, arrayOf(args!![0] as Class<*>)) { _, m, a ->
                    if (m.name == "emit") events.add(a[0] as String to a[1])
                    null
                }
                "hasRunJSBundle", "isDestroyed" -> false
                else -> null
            }
        }
        context.initializeWithInstance(catalyst)
    }

    /**
     * The native module JS names [name], as the packages registered at start (TalnoNoPackage)
     * create it for this context (RN's own TurboReactPackage creates its modules lazily: not searched).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : NativeModule> module(name: String): T = TalnoNoPackage.modulePackages
        .filter { it !is TurboReactPackage }
        .flatMap { it.createNativeModules(context) }
        .first { it.name == name } as T
}
