/*
 * Draws two flat color bands in its bounds, with the split line worked out again on every draw.
 * Alpha and color filter go onto the one Paint that both bands share.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Paints [colors][0] over the top [ratio] of its bounds and [colors][1] below. */
class RatioGradientDrawable(val context: Context, val colors: IntArray, val ratio: Float) : Drawable() {

    private val paint = Paint()

    override fun draw(canvas: Canvas) {
        // Example: top 100, height 200 and ratio 0.25 put the split at 150, so colors[0] fills
        // 100–150 and colors[1] fills 150 to the bottom.
        val split = bounds.top + bounds.height() * ratio
        paint.color = colors[0]
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), split, paint)
        paint.color = colors[1]
        canvas.drawRect(bounds.left.toFloat(), split, bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
