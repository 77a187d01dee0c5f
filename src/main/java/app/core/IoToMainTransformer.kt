/*
 * When applied with compose, makes an Observable subscribe on the IO scheduler and deliver its
 * items on the Android main thread.
 */
package app.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class IoToMainTransformer<T> : ObservableTransformer<T, T> {
    override fun apply(observable: Observable<T>): ObservableSource<T> {
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
