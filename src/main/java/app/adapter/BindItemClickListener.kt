/*
 * Handles a tap on an account row by making its BindInfo the adapter's selection, reporting that
 * to selectListener, then rebinding all rows.
 */
package app.adapter

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.data.net.response.BindInfo

/**
 * 账号条目点击监听器
 *
 */
class BindItemClickListener(
    private val adapter: AccountAdapter,
    private val bindInfo: BindInfo
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Tapping the already selected row keeps it selected, and the listener is still called.
        if (adapter.selectedInfo?.operatorNo != bindInfo.operatorNo) {
            adapter.selectedInfo = bindInfo
        }
        adapter.selectListener?.invoke(adapter.selectedInfo)
        adapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
