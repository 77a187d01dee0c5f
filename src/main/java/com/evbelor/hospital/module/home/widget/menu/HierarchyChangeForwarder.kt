/*
 * STRadioGroup installs this as its own hierarchy listener, so each child added to the group is
 * prepared before any listener set by the app, kept in delegateListener, is called.
 */
package com.evbelor.hospital.module.home.widget.menu

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

/**
 * Gives children of the group an id and the group's item listener, then passes the event on.
 */
class HierarchyChangeForwarder(private val stRadioGroup: STRadioGroup) : ViewGroup.OnHierarchyChangeListener {

    var delegateListener: ViewGroup.OnHierarchyChangeListener? = null

    override fun onChildViewAdded(parent: View, child: View) {
        if (parent === stRadioGroup) {
            if (child.id == View.NO_ID) {
                // Gives the child a unique id, since STRadioGroup checks and unchecks its items by
                // id.
                child.id = View.generateViewId()
            }
            if (child is STRadioItemView) {
                // A check on the item now reaches the group's check(), so the group keeps a single
                // selection.
                child.onCheckedChangeListener = stRadioGroup.childOnCheckedChangeListener
            } else if (child is CompoundButton) {
                // do nothing
            }
            delegateListener?.onChildViewAdded(parent, child)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        if (parent === stRadioGroup && child is STRadioItemView) {
            // Detached so a removed item no longer changes the group's selection.
            child.onCheckedChangeListener = null
        }
        delegateListener?.onChildViewRemoved(parent, child)
    }
}
