/*
 * Draws a five-pointed star. onDraw fills the whole star in defaultColor, repaints its left part,
 * clipped to fillPercentage of the width, in filledColor, and strokes an outline when borderColor
 * is set. The colour setters invalidate at once, but fillPercentage has a plain setter, so callers
 * must call fillRating after changing it.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * One rating star: the left [fillPercentage] of it drawn in [filledColor], the rest in [defaultColor],
 * outlined in [borderColor]. [fillRating] redraws it after the fill changes.
 */
class RatingItemV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var fillPercentage: Double = 0.0
    var defaultColor: Int = 0
    var filledColor: Int = 0
    var borderColor: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    @JvmName("applyDefaultColor")
    fun setDefaultColor(color: Int) {
        defaultColor = color
        invalidate()
    }

    @JvmName("applyFilledColor")
    fun setFilledColor(color: Int) {
        filledColor = color
        invalidate()
    }

    fun fillRating() = invalidate()

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        if (w <= 0f || h <= 0f) return
        path.reset()
        val cx = w / 2
        val cy = h / 2
        val outer = minOf(w, h) / 2
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at -90 degrees; the inner radius is 40% of the outer.
        val inner = outer * 0.4f
        for (k in 0 until 10) {
            val r = if (k % 2 == 0) outer else inner
            val a = Math.toRadians(-90.0 + k * 36.0)
            val x = cx + (r * Math.cos(a)).toFloat()
            val y = cy + (r * Math.sin(a)).toFloat()
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        paint.style = Paint.Style.FILL
        paint.color = defaultColor
        canvas.drawPath(path, paint)
        // The fill is clamped to 0..1, so 0.5 on a 40 px wide view splits at 20 px; values below 0
        // or above 1 draw an empty or a full star.
        val split = (w * fillPercentage.coerceIn(0.0, 1.0)).toFloat()
        canvas.save()
        canvas.clipRect(0f, 0f, split, h)
        paint.color = filledColor
        canvas.drawPath(path, paint)
        canvas.restore()
        // Zero, the default, means no outline.
        if (borderColor != 0) {
            paint.style = Paint.Style.STROKE
            paint.color = borderColor
            canvas.drawPath(path, paint)
        }
    }
}
