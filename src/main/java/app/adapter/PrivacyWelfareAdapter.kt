/*
 * Binds rows of privacy text. The row at adapter position 1 ignores its string and shows a fixed
 * paragraph with two clickable links built by SpanUtils. Every other row shows its own string.
 */
package app.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.hospital.module.home.R
import app.login.ActionClickListener
import app.login.ProtocolClickListener

class PrivacyWelfareAdapter (list: ArrayList<String>) : BaseFragment(R.layout.module_item_privacy_welfate,list){
    override fun convert(helper: BaseViewHolder, item: Any) {
        item as String
        // The choice is made by position, not by content, so moving or inserting rows changes
        // which item gets the fixed paragraph.
        when (helper.adapterPosition) {
            1 -> {
                val view = helper.getView<TextView>(R.id.pri_desc)
                val spanUtils = SpanUtils.with(view)
                // create() applies the built text to pri_desc. Both click listeners receive this
                // adapter and 4, and the false passed to setClickSpan leaves the link text without
                // an underline.
                spanUtils.append("您注册成为健康助手用户后，可使用健康助手的产品和服务。在您使用健康助手前，请您阅读完整版")
                    .append("《用户注册和服务协议》")
                    .setClickSpan(ContextCompat.getColor(context , R.color.colorBlue2) , false, ProtocolClickListener(this , 4))
                    .append("和")
                    .append("《隐私政策》")
                    .setClickSpan(ContextCompat.getColor(context, R.color.colorBlue2), false, ActionClickListener(this , 4))
                    .append("，了解在使用健康助手过程中我们可能会收集、使用和共享您个人信息的情形，我们会严格按照政策内容使用和保护您的个人信息，请您重点关注：")
                    .create()
            }
            else -> {
                helper.setText(R.id.pri_desc , item)
            }
        }
    }

}
