/*
 * Shows a progress screen while a plugin, named by an intent extra, downloads, then opens an
 * optional follow-up scheme and closes. start() packs the plugin id, scheme and type into the
 * intent. onCreate inflates the views, creates the inner listener and reads the extras. onResume
 * then hands the plugin id and the listener to RNPluginDownloadManager.connect. Each listener
 * callback posts its work with runOnUiThread and ignores events whose plugin id differs from
 * mPluginId, and onDestroy passes the same listener to removeListener.
 */
package com.evbelor.reactnative.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evbelor.reactnative.common.R
import com.evbelor.reactnative.common.download.PluginDownloadProgressListener
import com.evbelor.reactnative.common.download.RNPluginDownloadManager
import com.evbelor.reactnative.common.router.RNSchemeExecute
import com.evbelor.reactnative.common.util.RNLogger

class RNPluginUpgradeActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private val EXTRA_SCHEME_KEY = "next_action_scheme"
        private val EXTRA_PLUGIN_ID = "plugin_id"
        private val EXTRA_PLUGIN_TYPE = "plugin_type"

        /**
         * Returns without launching when pluginId is empty, while scheme and pluginType may be
         * null. Any exception from building or starting the intent is printed and swallowed, so
         * callers get no failure signal.
         */
        fun start(context: Context, pluginId: String,
                  scheme: String?, pluginType: String?) {
            if (TextUtils.isEmpty(pluginId)) {
                return
            }
            try {
                val intent = Intent(context, RNPluginUpgradeActivity::class.java)
                intent.putExtra(EXTRA_PLUGIN_ID, pluginId)
                intent.putExtra(EXTRA_SCHEME_KEY, scheme)
                intent.putExtra(EXTRA_PLUGIN_TYPE, pluginType)
                // A non-Activity context, such as the application context, cannot start an
                // activity in an existing task, so FLAG_ACTIVITY_NEW_TASK is set first.
                if (context is Activity) {
                    context.startActivity(intent)
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }catch (e : java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    internal var progressBar:ProgressBar? = null
    /**
     * initIntent overwrites this from the EXTRA_SCHEME_KEY extra, so it becomes null when no
     * scheme was passed.
     */
    internal var actionScheme : String? = ""
    /**
     * Filter for every download callback; it stays empty until initIntent reads the plugin id
     * extra.
     */
    internal var mPluginId : String = ""
    private var listener: PluginDownloadProgressListener? = null

    /**
     * Creates the listener if initData has not already done so. This way onResume passes a
     * non-null instance, and it is the same object that onDestroy later removes.
     */
    private val mListener: PluginDownloadProgressListener
        get() {
            if (listener == null) {
                listener = ReactNativePluginDownloadListener()
            }
            return listener!!
        }


    private fun initData() {
        if (listener == null) {
            listener = ReactNativePluginDownloadListener()
        }
    }

    inner class ReactNativePluginDownloadListener : PluginDownloadProgressListener {

        override fun onSuccess(pluginId: String) {
            RNLogger.i("RnPluginProgressActivity RnPluginListener onSuccess pluginId:$pluginId")
            runOnUiThread {
                // 如果是这个就关闭啦
                if(mPluginId == pluginId){
                    if(progressBar != null){
                        // Jumps the bar from the last onDownloading value to full, for example
                        // from 73 to 100, just before the page leaves.
                        progressBar!!.progress = 100
                    }
                    // Without a next scheme (start() allows none) the page only closes.
                    actionScheme?.let { RNSchemeExecute.openPage(this@RNPluginUpgradeActivity, it) }
                    this@RNPluginUpgradeActivity.finish()
                }
            }
        }

        /**
         * status is only logged; any failure for the matching plugin shows a long toast and closes
         * the page.
         */
        override fun onFail(pluginId: String, status: Byte) {
            RNLogger.i("RnPluginProgressActivity RnPluginListener onFail pluginId:$pluginId,status:$status")
            runOnUiThread {
                if(mPluginId == pluginId){
                    Toast.makeText(this@RNPluginUpgradeActivity,"下载插件失败", Toast.LENGTH_LONG).show()
                    this@RNPluginUpgradeActivity.finish()
                }
            }
        }

        override fun onDownloading(pluginId: String, progress: Int) {
            runOnUiThread {
                if(mPluginId == pluginId){
                    // The reported progress is applied unchanged, so its scale must match the
                    // bar's maximum.
                    progressBar?.setProgress(progress)
                }
            }
        }

    }

    private var iv_close : ImageView? = null

    /**
     * The scheme is assigned before the plugin id check, so it is updated even when the missing-id
     * exception then propagates out of onCreate or onNewIntent.
     */
    private fun initIntent() {
        if (intent != null) {
            actionScheme = intent.getStringExtra(EXTRA_SCHEME_KEY)
            val pluginId = intent.getStringExtra(EXTRA_PLUGIN_ID)
            if (pluginId == null) {
                throw Exception("插件ID" + pluginId + "为空null")
            }
            this.mPluginId = pluginId
        }
    }

    private fun initView(){
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        iv_close = findViewById<ImageView>(R.id.iv_close)
        iv_close!!.setOnClickListener(this)
        // Starts at 50 so the page shows partial progress before the first onDownloading update
        // arrives.
        progressBar!!.progress = 50
    }

    override fun onClick(view: View) {
        when (view.id) {
            iv_close!!.id -> this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rn_plugin_upgrade_layout)
        // initView runs first so progressBar exists before any callback can touch it. initIntent
        // runs last, so if it throws, mPluginId stays empty.
        initView()
        initData()
        initIntent()
    }

    override fun onDestroy() {
        RNPluginDownloadManager.removeListener(listener)
        super.onDestroy()
    }

    /**
     * Reusing the activity replaces the intent and re-reads the plugin id and scheme. The onResume
     * that follows then connects with the new id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        RNLogger.i("RnPluginProgressActivity onNewIntent")
        setIntent(intent)
        initIntent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the page calls connect again with the same
        // listener instance.
        RNPluginDownloadManager.connect(applicationContext,mPluginId, mListener)
    }

}
