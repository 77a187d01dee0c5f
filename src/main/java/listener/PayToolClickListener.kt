package listener

import com.evbelor.hospital.module.home.data.bean.PayToolInfo
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity

/** A tapped pay tool becomes the cashier's pay type and the only one marked selected. */
class PayToolClickListener(private val activity: PaymentActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val adapter = activity.payToolAdapter
        val tools = adapter.data.filterIsInstance<PayToolInfo>()
        val chosen = tools.getOrNull(position) ?: return
        tools.forEach { it.isSelect = it === chosen }
        activity.payType = chosen.payChannel
        adapter.notifyDataSetChanged()
    }
}
