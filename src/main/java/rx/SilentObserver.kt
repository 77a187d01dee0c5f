/*
 * Observer base whose completion is a fixed no-op; subclasses handle only onNext and onError.
 */
package rx

import io.reactivex.observers.ResourceObserver

abstract class SilentObserver<T> : ResourceObserver<T>() {
    final override fun onComplete() {
        // Completion is ignored
    }
}
