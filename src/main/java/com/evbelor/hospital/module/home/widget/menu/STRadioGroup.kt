/*
 * A RadioGroup whose items may be STRadioItemView frames instead of plain radio buttons.
 * HierarchyChangeForwarder is installed in init and stays in place; items report checks through
 * childOnCheckedChangeListener, and check() flips the old and new views through Checkable before
 * letting RadioGroup record the id.
 */
package com.evbelor.hospital.module.home.widget.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.annotation.IdRes

class STRadioGroup(context: Context, attrs: AttributeSet) : RadioGroup(context, attrs) {

    val childOnCheckedChangeListener: STRadioItemView.OnItemCheckedListener = object : STRadioItemView.OnItemCheckedListener {
        override fun onItemChecked(view: STRadioItemView, checked: Boolean) {
            // Only a check becomes a group selection; unchecking an item alone leaves the group's
            // checked id unchanged.
            if (checked) {
                check(view.id)
            }
        }
    }

    private val hierarchyForwarder = HierarchyChangeForwarder(this)

    init {
        // Calls super so the override below does not store the forwarder as its own delegate.
        super.setOnHierarchyChangeListener(hierarchyForwarder)
    }

    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        // The caller's listener becomes the delegate while the forwarder stays installed, so child
        // setup still runs.
        hierarchyForwarder.delegateListener = listener
        super.setOnHierarchyChangeListener(hierarchyForwarder)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is CompoundButton && child.isChecked) {
            // Runs before the child is attached, so findViewById cannot find it yet; only the
            // previously checked item is unchecked here.
            check(child.id)
        }
        super.addView(child, index, params)
    }

    override fun check(@IdRes id: Int) {
        // Returns early only when clearing with nothing checked, as check(-1) while
        // checkedRadioButtonId is -1.
        if (id == -1 && id == checkedRadioButtonId) {
            return
        }
        if (checkedRadioButtonId != -1) {
            (findViewById<View>(checkedRadioButtonId) as? Checkable)?.isChecked = false
        }
        if (id != -1) {
            (findViewById<View>(id) as? Checkable)?.isChecked = true
        }
        super.check(id)
    }
}
