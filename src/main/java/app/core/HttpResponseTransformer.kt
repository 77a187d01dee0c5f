/*
 * Unwraps a stream of BaseResponse envelopes into their payloads by flat-mapping each one through
 * MultiSourceMapper with selector 0, which emits the result or an error. The casts only bridge the
 * generic types between the two.
 */
package app.core

import com.evbelor.hospital.module.home.data.net.BaseResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

class HttpResponseTransformer<T> : ObservableTransformer<BaseResponse<out T>?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(httpResponseObservable: Observable<BaseResponse<out T>?>): ObservableSource<T> {
        return (httpResponseObservable as Observable<Any>)
            .flatMap(MultiSourceMapper(0) as Function<Any, ObservableSource<Any>>) as ObservableSource<T>
    }
}
