/*
 * Adapts a plain callback to Animation.AnimationListener, running it only when the animation ends;
 * start and repeat events are ignored.
 */
package app.helper

import android.view.animation.Animation

class AnimationEndListener(
    private val onEnd: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
