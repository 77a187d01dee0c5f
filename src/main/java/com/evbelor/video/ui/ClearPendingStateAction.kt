/*
 * Finishes the activity with its stored back status, and does nothing when none is set.
 */
package com.evbelor.video.ui

class ClearPendingStateAction(private val activity: RTCActivity) : Function0<Unit> {
    override fun invoke() {
        activity.backStatus?.let {
            activity.finishWithStatus(it)
        }
    }
}
