/*
 * Shows bound accounts as selectable rows, each with a phone number, a last-login marker, a family
 * group count, a tip line and one nested view per family group. onCreateViewHolder inflates the
 * row and checks its required children, and convert fills them from the row's BindInfo and the
 * shared selectedInfo. BindItemClickListener writes selectedInfo, calls selectListener and asks
 * for a full rebind, so convert recomputes tips, colours and isSelected on every row after each
 * tap.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.data.net.response.BindInfo

/**
 * 账号列表适配器
 *
 */
class AccountAdapter(
    list: ArrayList<BindInfo>,
    val selectListener: ((BindInfo?) -> Unit)?
) : BaseFragment(R.layout.item_acount, list) {

    /**
     * Rows are matched to this by operatorNo, not by identity. While it is null, every selection
     * check compares against null, so normally no row counts as selected.
     */
    var selectedInfo: BindInfo? = null

    /**
     * Checks seven children in order, and missingId always holds the id being checked, so the
     * exception names the first absent one. A root that is not a LinearLayout fails the cast
     * instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_acount, parent, false)
        // 必需的子视图缺失时抛出异常
        var missingId = R.id.family_count_tv
        if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
            missingId = R.id.family_info_linear
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) != null) {
                missingId = R.id.last_login_tv
                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                    missingId = R.id.phone_no_tv
                    if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                        missingId = R.id.tip_img
                        if (ViewBindings.findChildViewById<ImageView>(rootView, missingId) != null) {
                            missingId = R.id.tip_linear
                            if (ViewBindings.findChildViewById<LinearLayout>(rootView, missingId) != null) {
                                missingId = R.id.tip_tv
                                if (ViewBindings.findChildViewById<TextView>(rootView, missingId) != null) {
                                    return BaseViewHolder(rootView as LinearLayout)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        val bindInfo = item as BindInfo
        helper.setText(R.id.phone_no_tv, bindInfo.phoneNo)
        helper.setVisible(R.id.last_login_tv, bindInfo.isLast)

        val mFamilyList = bindInfo.mFamilyList
        val familyCountTv = R.id.family_count_tv
        // A null list and an empty list both show "暂无家庭组". Three groups show "有3个家庭组".
        if (mFamilyList != null) {
            if (mFamilyList.size > 0) {
                helper.setText(
                    familyCountTv,
                    String.format("有%d个家庭组", mFamilyList.size)
                )
            } else {
                helper.setText(
                    familyCountTv,
                    "暂无家庭组"
                )
            }
        } else {
            helper.setText(
                familyCountTv,
                "暂无家庭组"
            )
        }

        // A new listener is made on each bind and holds this row's item, so a recycled view acts
        // on the item it now shows.
        helper.itemView.setOnClickListener(
            BindItemClickListener(
                this, bindInfo
            )
        )
        helper.itemView.isSelected = selectedInfo?.operatorNo == bindInfo.operatorNo
        // This is the default tip text, which is replaced below only for the last-login warning.
        helper.setText(R.id.tip_tv, "请添加以上家医微信好友，若已添加请忽略")

        val tipTv = R.id.tip_tv
        // The warning style is used only when the row is the last login, is not selected and has
        // at least one group, e.g. isLast with another account selected and two groups. Every
        // other case hides tip_img and uses the selected colour.
        if (bindInfo.isLast) {
            if (selectedInfo?.operatorNo != bindInfo.operatorNo) {
                val familySize = mFamilyList?.size ?: 0
                if (familySize > 0) {
                    helper.setText(tipTv, "以上家医微信好友对话将失败")
                    helper.setTextColor(tipTv, ContextCompat.getColor(context, R.color.last_acount_tip_color))
                    helper.setVisible(R.id.tip_img, bindInfo.isLast)
                } else {
                    helper.setGone(R.id.tip_img, true)
                    helper.setTextColor(tipTv, ContextCompat.getColor(context, R.color.select_acount_tip_color))
                }
            } else {
                helper.setGone(R.id.tip_img, true)
                helper.setTextColor(tipTv, ContextCompat.getColor(context, R.color.select_acount_tip_color))
            }
        } else {
            helper.setGone(R.id.tip_img, true)
            helper.setTextColor(tipTv, ContextCompat.getColor(context, R.color.select_acount_tip_color))
        }

        val tipLinear = R.id.tip_linear
        // The tip row shows only for a row that has groups and is either last-login or selected
        // but not both. It is hidden when selectedInfo's operatorNo is "-1". The size test parses
        // as (size ?: 0) > 0 because elvis binds tighter than >.
        if (bindInfo.isLast && selectedInfo?.operatorNo == bindInfo.operatorNo) {
            helper.setGone(tipLinear, true)
        } else if (mFamilyList?.size ?: 0 > 0 && (bindInfo.isLast || selectedInfo?.operatorNo == bindInfo.operatorNo)) {
            helper.setGone(tipLinear, "-1" == selectedInfo?.operatorNo)
        } else {
            helper.setGone(tipLinear, true)
        }

        // Recycled rows still hold the previous item's group views, so without clearing them the
        // groups would pile up across binds.
        val familyInfoLinear = helper.getView<LinearLayout>(R.id.family_info_linear)
        if (familyInfoLinear.childCount > 0) {
            familyInfoLinear.removeAllViews()
        }
        mFamilyList?.forEach() {
            // The view is inflated without a parent, so its root's layout_ attributes are ignored
            // and addView gives it default LinearLayout params. A null entry or group still adds a
            // row, with "null" in the member and doctor texts.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_acount_info, null, false)

            var missingId = R.id.doctor_tv
            val doctorTv = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (doctorTv != null) {
                missingId = R.id.name_tv
                val nameTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (nameTv != null) {
                    missingId = R.id.number_tv
                    val numberTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (numberTv != null) {
                        val infoRoot = view as LinearLayout
                        nameTv.text = it?.group?.groupName
                        numberTv.text = "成员：" + it?.group?.personCount + "位"
                        doctorTv.text = "家医：" + it?.doctor?.name
                        familyInfoLinear.addView(infoRoot)
                        // This moves on to the next entry. Reaching the throw means one of the
                        // three ids was missing.
                        return@forEach
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

    }

}
