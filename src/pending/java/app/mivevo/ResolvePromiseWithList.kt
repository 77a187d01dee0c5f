package app.mivevo

import app.im.ImMessageConverter
import com.facebook.react.bridge.Promise

class ResolvePromiseWithList(private val promise: Promise) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // response must be a List, or the cast throws and the promise is never resolved here.
        ImMessageConverter.resolveMessages(response as List<*>, promise)
    }
}
