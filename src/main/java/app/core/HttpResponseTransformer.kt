package app.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * Unwraps each BaseResponse into its result or an error via MultiSourceMapper selector 0. Upstream
 * items must be BaseResponse.
 */
class HttpResponseTransformer : ObservableTransformer<Any, Any> {
    override fun apply(httpResponseObservable: Observable<Any>): ObservableSource<Any> {
        return httpResponseObservable.flatMap(MultiSourceMapper(0) as Function<Any, ObservableSource<Any>>)
    }
}
