/*
 * Binds payment channel rows: the channel name, an icon fetched over the network, a selected-state
 * marker and a tap callback that carries the row's index.
 */
package app.adapter

import android.widget.ImageView
import base.BaseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.bean.PayToolInfo
import app.constants.Constants

class PayToolAdapter (list: ArrayList<PayToolInfo>) : BaseFragment(R.layout.module_item_paytool_list,list){

    /** Told which row was tapped (PaymentActivity's PayToolClickListener). */
    var itemListener: ((Int) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as PayToolInfo
        helper.setText(R.id.iv_text_payTool,item.channelName)
        val response = item.channelPicUrl
        // Relative picture paths get Constants.baseUrl prepended, e.g. "/img/a.png" becomes
        // baseUrl + "/img/a.png". Absolute http(s) URLs and null pass through unchanged.
        val picUrl = if (response != null && !response.startsWith("http://") && !response.startsWith("https://")) {
            Constants.baseUrl + response
        } else { response }
        val bitmapLoader = BitmapLoader(picUrl)
        val thread = Thread(bitmapLoader)
        thread.start()
        // join() blocks the binding thread until the download ends, so bitmap is final, or null on
        // failure, when the next line reads it.
        thread.join()
        helper.setImageBitmap(R.id.iv_image_payTool,bitmapLoader.bitmap)
        helper.getView<ImageView>(R.id.iv_wechatPaySelect)?.isSelected = item.isSelect
        // indexOf returns the first equal element in data, so when items are equal the first one's
        // index is reported.
        helper.itemView.setOnClickListener { itemListener?.invoke(data.indexOf(item)) }
    }

}
