/*
 * A FrameLayout that acts as one checkable item by handing its state to a CompoundButton child. It
 * watches its own children: a CompoundButton child becomes checkBox and gets
 * compoundCheckListener, and a child tagged "redDot" becomes the badge. isChecked, setChecked and
 * toggle all go to checkBox and return false or do nothing while there is none.
 */
package com.evbelor.hospital.module.home.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.widget.RadioCheckListener

class STRadioItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), Checkable {

    var checkBox: CompoundButton? = null
    var redDot: View? = null
    val compoundCheckListener = RadioCheckListener(this)

    init {
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {

            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is CompoundButton) {
                    // A later CompoundButton child replaces the earlier one here.
                    this@STRadioItemView.checkBox = child
                    child.setOnCheckedChangeListener(compoundCheckListener)
                } else if (child?.tag == "redDot") {
                    redDot = child
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                // do nothing
            }
        })
    }

    override fun isChecked(): Boolean {
        // With no check box yet the item counts as unchecked.
        return checkBox?.isChecked ?: false
    }

    /**
     * Set by HierarchyChangeForwarder when the item is added to an STRadioGroup and cleared when
     * it is removed.
     */
    var onCheckedChangeListener: OnItemCheckedListener? = null

    interface OnItemCheckedListener {
        fun onItemChecked(view: STRadioItemView, checked: Boolean)
    }

    override fun setChecked(checked: Boolean) {
        checkBox?.isChecked = checked
    }

    fun setRedDot(show: Boolean) {
        // INVISIBLE hides the dot but keeps its space, so the layout does not shift.
        if (show) redDot?.visibility = View.VISIBLE
        else redDot?.visibility = View.INVISIBLE
    }

    override fun toggle() {
        checkBox?.toggle()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
