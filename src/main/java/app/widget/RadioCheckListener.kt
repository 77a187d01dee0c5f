/*
 * Passes a button's check change to the item's listener, if one is set, then reports the view
 * click to Sensors analytics.
 */
package app.widget

import android.widget.CompoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.widget.menu.STRadioItemView

class RadioCheckListener(private val radioItem: STRadioItemView) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        radioItem.onCheckedChangeListener?.onItemChecked(radioItem, isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

}
