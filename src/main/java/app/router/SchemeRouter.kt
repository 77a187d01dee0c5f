/*
 * Routes scheme strings to handlers keyed by scheme. register stores a handler, printing a warning
 * and overwriting it when the key already exists. dispatch builds a SchemeTask and runs the
 * handler matching its handlerKey, otherwise defaultBlock.
 */
package app.router

import android.content.Context
import com.evbelor.basic.model.SchemeTask

/**
 * Android路由
 *
 */
object SchemeRouter {

    @JvmField
    val handlers = linkedMapOf<String?, ((Context, SchemeTask) -> Unit)>()

    /**
     * Must be assigned before an unregistered key is dispatched, or the lateinit access throws.
     */
    lateinit var defaultBlock: (Context, SchemeTask) -> Unit

    @JvmStatic
    fun dispatch(context: Context, callback: SchemeCallback?, scheme: String) {
        val task = SchemeTask.create(scheme, callback)
        val block = handlers[task.handlerKey] ?: defaultBlock
        block(context, task)
    }

    fun register(scheme: String?, schemeOperator: (Context, SchemeTask) -> Unit) {
        if (handlers[scheme] != null) {
            IllegalArgumentException("$scheme 已经注册，请检查scheme是否重复定义").printStackTrace()
        }
        handlers[scheme] = schemeOperator
    }
}
