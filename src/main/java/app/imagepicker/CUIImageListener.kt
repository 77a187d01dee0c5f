/*
 * Receives the picker's outcome: either the chosen images or a cancellation.
 */
package app.imagepicker

import com.evbelor.commonui.model.CUIImageVO

interface CUIImageListener {
        // 选择结果集
        fun onImagesSelected(selected:ArrayList<CUIImageVO>)

        // 取消选择
        fun cancel()
}
