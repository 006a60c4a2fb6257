/*
 * Fills its bounds with a triangle. Pointing up, the apex sits at the centre of the top edge and
 * the base lies along the bottom edge; otherwise the apex is at the centre of the bottom edge and
 * the base along the top.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A tooltip's arrow: a triangle of [color] pointing up ([direction] 1) or down (any other). */
class TooltipDrawable(color: Int, private val direction: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val path = Path()
        // For example, bounds 0,0,20,10 pointing up give an apex at (10,0) and a base from (20,10)
        // to (0,10).
        if (direction == 1) {
            path.moveTo(b.exactCenterX(), b.top.toFloat())
            path.lineTo(b.right.toFloat(), b.bottom.toFloat())
            path.lineTo(b.left.toFloat(), b.bottom.toFloat())
        } else {
            path.moveTo(b.left.toFloat(), b.top.toFloat())
            path.lineTo(b.right.toFloat(), b.top.toFloat())
            path.lineTo(b.exactCenterX(), b.bottom.toFloat())
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    /**
     * Alpha and the colour filter are set on the one paint, so they take effect from the next
     * draw.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
