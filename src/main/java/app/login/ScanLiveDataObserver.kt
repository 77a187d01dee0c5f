/*
 * Wraps a function as a LiveData Observer for the scan screen, forwarding each value.
 */
package app.login

import androidx.lifecycle.Observer

class ScanLiveDataObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
