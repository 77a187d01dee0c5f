/*
 * Clips a view to a rounded rectangle of the given radius, sized from the view's visible rectangle
 * on screen.
 */
package upload

import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline) {
        val rect = Rect()
        // With a null view the rect stays empty, so the outline has zero size.
        view?.getGlobalVisibleRect(rect)
        val offset = 0 // 偏移量，可以自己设置
        outline.setRoundRect(
            offset,
            offset,
            rect.width() - offset,
            rect.height() - offset,
            radius
        )
    }
}
