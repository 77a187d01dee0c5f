/*
 * Passes each LiveData change to the wrapped callback unchanged.
 */
package app.login

import androidx.lifecycle.Observer

class ObserverCallbackAdapterH(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
