/*
 * Lists React Native plugin debug entries in a RecyclerView, with one row per RNDebugModel showing
 * its id, its host or version, and a debug switch. resetData replaces the whole list and redraws
 * every row. The list keeps the same model objects it was given, so flipping a switch writes
 * isDebug straight into those shared objects.
 */
package com.evbelor.reactnative.common.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.reactnative.common.R

class DebugRecycleAdapter : RecyclerView.Adapter<DebugRecycleAdapter.DebugViewHolder>() {

    private val pluginList: MutableList<RNDebugModel> = mutableListOf()

    override fun getItemCount(): Int {
        return this.pluginList.size
    }

    fun resetData(modules: List<RNDebugModel>) {
        pluginList.clear()
        this.pluginList.addAll(modules)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DebugViewHolder, position: Int) {
        holder.bindData(pluginList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugViewHolder {
        return DebugViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rn_debug_item, parent, false)
        )
    }

    class DebugViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val pluginIdView: TextView = itemView.findViewById(R.id.rn_debug_pluginId)
        private val pluginHostView: TextView = itemView.findViewById(R.id.rn_debug_host)
        private val pluginSwitch: Switch = itemView.findViewById(R.id.rn_debug_switch)
        lateinit var debugModule: RNDebugModel

        init {
            // The listener is set once per holder and reads whichever model was bound last. When
            // the host is empty, forcing the switch back to false fires this listener a second
            // time with isChecked false.
            pluginSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                // 没有调试地址时不允许开启调试
                if (debugModule.ipPost.isNotEmpty()) {
                    debugModule.isDebug = isChecked
                } else {
                    pluginSwitch.isChecked = false
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }

        fun bindData(debugModule: RNDebugModel) {
            // The model must be assigned before isChecked is set below. Setting isChecked can fire
            // the switch listener, which reads debugModule and would fail on an unset lateinit.
            this.debugModule = debugModule
            pluginIdView.text = debugModule.pluginId
            // A debugging row shows the host. Otherwise a known version is shown as text, and with
            // no version the host is shown anyway.
            if (debugModule.isDebug) {
                pluginHostView.text = debugModule.ipPost
            } else if (debugModule.version != null){
                pluginHostView.text = "版本号:${debugModule.version}"
            } else {
                pluginHostView.text = debugModule.ipPost
            }

            pluginSwitch.isChecked = debugModule.isDebug
        }
    }
}
