package app.adapter

import android.widget.TextView
import base.BaseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.BleDevices

class BleDeviceAdapter (list: ArrayList<BleDevices>) : BaseFragment(R.layout.item_device_info,list){
    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items must be BleDevices, or this throws ClassCastException.
        item as BleDevices
        helper.getView<TextView>(R.id.tv_device_mac).text = "MAC:"+item.address
    }
}
