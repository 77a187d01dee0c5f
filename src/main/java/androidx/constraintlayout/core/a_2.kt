package androidx.constraintlayout.core

import com.evbelor.basic.model.SchemeTask
import java.net.URLDecoder

/**
 * An app helper that sits under this library package (the routes' code names it here): a route's
 * query value by name, URL-decoded with the given charset; null when the route has no such value.
 */
object a_2 {
    @JvmStatic
    fun b(task: SchemeTask, key: String, enc: String): String? =
        task.uri.getQueryParameter(key)?.let { URLDecoder.decode(it, enc) }
}
