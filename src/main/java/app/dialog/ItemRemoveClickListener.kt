/*
 * ItemRemoveClickListener is a click listener whose behavior depends on kind. Kind 0 closes a
 * CommonDialog and forwards the click. Any other kind deletes one picture item from its adapter
 * and reports the new item count.
 */
package app.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.video.view.PictureAdapter

class ItemRemoveClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                (this.target as CommonDialog).dismiss()
                (this.payload as View.OnClickListener?)?.onClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // target must be the holder of the clicked row and payload the item it shows.
                val holder = target as PictureAdapter.ViewHolder
                val data = payload as PictureAdapter.Item
                val adapter = holder.adapter
                // The media is dropped from the selection as well, so a removed item cannot stay
                // selected.
                adapter.selected.remove(data.media)
                val items = adapter.items
                items.remove(data)
                adapter.notifyDataSetChanged()
                // With three items before the click, the listener receives 2; with no listener
                // set, only the list refresh happens.
                val onCountChanged = adapter.stateListener
                if (onCountChanged != null) {
                    onCountChanged.invoke(items.size)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
