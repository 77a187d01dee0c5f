/*
 * Resolves the promise via ImMessageConverter; the element cast is unchecked, so wrong element
 * types fail only when elements are read.
 */
package app.mivevo

import app.im.ImMessageConverter
import com.facebook.react.bridge.Promise
import com.evbelor.im.business.msg.ImMessage

class ResolvePromiseWithList(private val promise: Promise) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        ImMessageConverter.resolveMessages(response as List<ImMessage>, promise)
    }
}
