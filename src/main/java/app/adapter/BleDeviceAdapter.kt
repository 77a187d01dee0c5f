package app.adapter

import android.view.View
import android.widget.TextView
import base.BaseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.BleDevices

class BleDeviceAdapter (list: ArrayList<BleDevices>) : BaseFragment(R.layout.item_device_info,list){
    /** Told which registered child view of which row was clicked. */
    fun interface OnChildClickListener {
        fun onChildClick(view: View, position: Int)
    }

    /** Ids of the row's child views whose clicks go to [childClickListener]. */
    val childClickViewIds = LinkedHashSet<Int>()
    var childClickListener: OnChildClickListener? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be BleDevices, or this throws ClassCastException.
        item as BleDevices
        helper.getView<TextView>(R.id.tv_device_mac).text = "MAC:"+item.address
        for (id in childClickViewIds) {
            helper.getView<View>(id).setOnClickListener { v ->
                childClickListener?.onChildClick(v, helper.bindingAdapterPosition)
            }
        }
    }
}
