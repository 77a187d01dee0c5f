package com.evbelor.webview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The thin page-load progress bar at the top of a web page (id progress_bar in layout_webview):
 * a bar filled to [progress] percent of its width in [paint].
 */
class WebProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    var mWidth = 0
    var mHeight = 0
    var paint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)
    var progress = 0
        private set

    fun setColor(color: String) {
        paint?.color = Color.parseColor(color)
        invalidate()
    }

    fun setWebProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val p = paint ?: return
        canvas.drawRect(0f, 0f, mWidth * progress / 100f, mHeight.toFloat(), p)
    }
}
