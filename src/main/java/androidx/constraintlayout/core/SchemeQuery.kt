package androidx.constraintlayout.core

import com.evbelor.basic.model.SchemeTask

/**
 * An app helper that sits under this library package (the routes' code names it here): a route's
 * query value by name, as already URL-decoded by the Uri; null when the route has no such value.
 */
object SchemeQuery {
    @JvmStatic
    fun value(task: SchemeTask, key: String): String? =
        task.uri.getQueryParameter(key)
}
