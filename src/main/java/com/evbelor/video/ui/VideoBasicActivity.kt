/*
 * A base activity whose onDestroy is final, so subclasses cannot override it.
 */
package com.evbelor.video.ui

import androidx.appcompat.app.AppCompatActivity

abstract class VideoBasicActivity : AppCompatActivity() {

    final override fun onDestroy() {
        super.onDestroy()
    }
}
