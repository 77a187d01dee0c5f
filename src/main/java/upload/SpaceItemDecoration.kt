/*
 * Gives every RecyclerView item fixed padding of 5 on the left, top and right and 10 below, and
 * draws nothing.
 */
package upload

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    // 设置item的内边距
    private val offsets = Rect(5, 5, 5, 10)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // These are raw pixels, not dp, so the gaps look smaller on denser screens.
        outRect.top = offsets.top
        outRect.right = offsets.right
        outRect.bottom = offsets.bottom
        outRect.left = offsets.left
    }

    /**
     * Both draw hooks only defer to the base class, which draws nothing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
