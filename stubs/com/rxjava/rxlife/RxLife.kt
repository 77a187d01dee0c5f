// Stand-in for RxLife (com.rxjava.rxlife, published on JitPack only, not on Maven Central): the
// members the app calls. life(owner) ends the stream when the owner is destroyed; life(scope) hands
// the subscription to a ScopeViewModel, which disposes it when the view model is cleared.
package com.rxjava.rxlife

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Something that holds subscriptions until it ends. */
interface Scope {
    fun onScopeStart(d: Disposable)
    fun onScopeEnd()
}

/** A view model that disposes the subscriptions given to it when it is cleared. */
open class ScopeViewModel(application: Application) : AndroidViewModel(application), Scope {
    private val disposables = CompositeDisposable()

    override fun onScopeStart(d: Disposable) {
        disposables.add(d)
    }

    override fun onScopeEnd() {
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        onScopeEnd()
    }
}

private fun destroyed(owner: LifecycleOwner): Observable<Unit> = Observable.create { emitter ->
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        emitter.onNext(Unit)
    } else {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(Unit)
        })
    }
}

fun <T> Observable<T>.life(owner: LifecycleOwner): Observable<T> = takeUntil(destroyed(owner))

fun <T> Observable<T>.life(scope: Scope): Observable<T> = doOnSubscribe { scope.onScopeStart(it) }

fun <T> Flowable<T>.life(owner: LifecycleOwner): Flowable<T> =
    takeUntil(destroyed(owner).toFlowable(io.reactivex.BackpressureStrategy.LATEST))

fun <T> Flowable<T>.life(scope: Scope): Flowable<T> = doOnSubscribe { scope.onScopeStart(DisposableSubscription(it)) }

private class DisposableSubscription(private val s: org.reactivestreams.Subscription) : Disposable {
    @Volatile private var disposed = false
    override fun dispose() {
        disposed = true
        s.cancel()
    }
    override fun isDisposed() = disposed
}
