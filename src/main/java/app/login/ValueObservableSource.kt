package app.login

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import okhttp3.Call
import okhttp3.EventListener

// Emits the held value once, or hands it out as the listener for every call.
class ValueObservableSource(private val value: Any?) : ObservableOnSubscribe<Any?>, EventListener.Factory {
    override fun create(call: Call): EventListener {
        // Throws ClassCastException unless the held value is an EventListener.
        return value as EventListener
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val value = value
        // Emits exactly one item, then completes; a null value, or an exception thrown from
        // onNext, is routed to onError.
        try {
            emitter.onNext(value!!)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
