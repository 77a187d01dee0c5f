/*
 * Plays a video from a path passed in the launching intent, with standard media controls.
 * initPreConfig inflates the layout, builds the binding and sets the content view. initView then
 * reads the path and starts playback, so it depends on binding already being set. The toolbar up
 * arrow goes back, and the tap is recorded by the analytics tracker.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.view.MenuItem
import android.widget.MediaController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.base.activity.BaseActivity
import com.evbelor.hospital.module.home.widget.CustomVideoView
import compress.ClickHandler
import databinding.ActivityBindPhoneIncludeBinding
import databinding.ActivityVideoPlayerBinding

class VideoPlayerActivity : BaseActivity() {
    lateinit var binding: ActivityVideoPlayerBinding

    override fun initData() {

    }

    override fun initView() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // If the key_url extra is missing, the video view is left idle and nothing plays.
        val url = intent.getStringExtra("key_url");
        url?.let {
            binding.videoView.setVideoPath(it);
            // The controller shows play and seek controls over the video view; focus is requested
            // before playback starts.
            val mc = MediaController(this);
            binding.videoView.setMediaController(mc);
            binding.videoView.requestFocus();
            binding.videoView.start();
        }
    }

    /**
     * The up arrow goes back and returns true; other items go to the superclass. Both branches
     * track the menu tap.
     */
    @SensorsDataInstrumented
    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            true
        } else {
            val handled = super.onOptionsItemSelected(item)
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
            handled
        }

    /**
     * The videoView child is required; if it is missing, the thrown exception names its resource
     * ID. The root is cast to ConstraintLayout to build the binding.
     */
    override fun initPreConfig() {
        val view =
            layoutInflater.inflate(R.layout.module_activity_video_palyer, null, false)
        view.apply {
            var i = R.id.videoView
            val videoView: CustomVideoView? = ViewBindings.findChildViewById(view, i)
            if (videoView == null) {
                val name = resources.getResourceName(i)
                throw NullPointerException("Missing required view with ID: $name")
            } else {
                (view as ConstraintLayout).apply {
                    binding = ActivityVideoPlayerBinding(this, videoView)
                    // The back view in the included toolbar layout gets its click handler here.
                    ActivityBindPhoneIncludeBinding.bind(this).backView.setOnClickListener(
                        ClickHandler(this@VideoPlayerActivity, 4)
                    )
                }
            }
        }

        // Every path that does not throw assigns binding above, so its root is set here.
        setContentView(binding.root)
    }
}
