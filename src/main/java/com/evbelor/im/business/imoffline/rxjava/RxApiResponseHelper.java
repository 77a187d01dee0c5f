/*
 * Converts BasicResponse streams into streams of their results, turning each unsuccessful response
 * into a ResponseException error built from its message and int code. The handleResult
 * transformers are meant for compose() and apply flatMap with the unwrap methods.
 */
package com.evbelor.im.business.imoffline.rxjava;

import android.content.Context;

import com.evbelor.basic.model.BasicResponse;
import com.evbelor.im.business.imoffline.api.exception.ResponseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxApiResponseHelper {

    public static <T> ObservableSource<T> unwrapResponse(BasicResponse<T> response) {
        if (response.getSuccess()) {
            // RxJava 2's just rejects null, so a successful response must carry a non-null result.
            return Observable.just(response.getResult());
        }
        return Observable.error(new ResponseException(response.getErrorMsg(), response.getErrorCode()));
    }

    public static <T> ObservableSource<T> unwrapResponseSafe(BasicResponse<T> response) {
        // Takes the same steps as unwrapResponse: the result on success, a ResponseException
        // otherwise.
        if (response.getSuccess()) {
            return Observable.just(response.getResult());
        }
        return Observable.error(new ResponseException(response.getErrorMsg(), response.getErrorCode()));
    }

    /**
     * Maps each response to its result, or to a ResponseException built from its error message and code.
     */
    public static <T> ObservableSource<T> flatMapResponses(Observable<BasicResponse<T>> observable) {
        // Because of flatMap, the first failed response ends the whole stream with its error.
        return observable.flatMap(RxApiResponseHelper::unwrapResponse);
    }


    public static <T> ObservableTransformer<BasicResponse<T>, T> handleResult() {
        return observable -> flatMapResponses(observable);
    }


    public static <T> ObservableTransformer<BasicResponse<T>, T> handleResult(Context context) {
        return observable -> observable.flatMap(RxApiResponseHelper::unwrapResponseSafe);
    }
}
