/*
 * Draws its whole height as one row of filled teeth pointing down from the top edge. The fill
 * comes from a single reused Paint whose colour the setter changes, and the path is rebuilt on
 * every draw.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A strip whose bottom edge is a row of zigzag teeth, filled with one colour.
 */
class ZigZagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Starts white until setZigzagBackgroundColor is called.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    val zigzagBackgroundColor: Int
        get() = paint.color

    fun setZigzagBackgroundColor(color: Int) {
        paint.color = color
        // invalidate makes the new colour show on the next draw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each tooth is as wide as the view is tall, and the floor of 1 keeps the step positive so
        // a zero-height view cannot loop forever. For a 100×10 view, teeth start at x = 0, 10, …
        // 90 and the tenth ends at 100; at width 105 an eleventh tooth runs on to 110, past the
        // edge.
        val tooth = height.toFloat().coerceAtLeast(1f)
        // The path is reused between draws, so it is cleared first to keep old teeth out.
        path.reset()
        path.moveTo(0f, 0f)
        var x = 0f
        while (x < width) {
            path.lineTo(x + tooth / 2, tooth)
            path.lineTo(x + tooth, 0f)
            x += tooth
        }
        // Closing runs back along the top edge to (0, 0), which shuts the shape for filling.
        path.close()
        canvas.drawPath(path, paint)
    }
}
