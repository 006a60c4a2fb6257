/*
 * Draws a ticket outline: onDraw builds one path from a rounded rectangle and two side circles,
 * fills it, then strokes it with borderColor. Each property setter calls invalidate, so changing
 * the notch position, gradient or border redraws the view.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A ticket shape: a rounded card with a semicircle cut out of each side at [scallopPositionPercent] of its height. */
class ZTicketBackground @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var scallopPositionPercent: Float = 60f
        set(value) { field = value; invalidate() }
    var bgGradient: GradientColorData? = null
        set(value) { field = value; invalidate() }
    var borderColor: Int = Color.WHITE
        set(value) { field = value; invalidate() }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f }

    override fun onDraw(canvas: Canvas) {
        // One radius serves both the corners and the notches, at 4% of the height: a height of 200
        // gives a radius of 8.
        val radius = height * 0.04f
        // A percent of the height: 60 on a height of 200 puts the notch centres at y = 120.
        val y = height * scallopPositionPercent / 100f
        val path = Path().apply {
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
            // The circles wind counter-clockwise against the clockwise rectangle, so under the
            // default non-zero fill rule their overlap cancels and is cut out.
            addCircle(0f, y, radius, Path.Direction.CCW)
            addCircle(width.toFloat(), y, radius, Path.Direction.CCW)
        }
        // The ticket is filled with its gradient, left to right, or its one colour; white without one.
        val colors = bgGradient?.colors.orEmpty().mapNotNull { AtomicViewUtils.getColorFromData(context, it) }
        // No colours, or none that resolve, gives white; exactly one colour is used plainly.
        fill.color = colors.singleOrNull() ?: Color.WHITE
        // The shader is cleared when not needed; otherwise the shared Paint would keep the
        // previous gradient.
        fill.shader = if (colors.size > 1) LinearGradient(0f, 0f, width.toFloat(), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP) else null
        canvas.drawPath(path, fill)
        stroke.color = borderColor
        canvas.drawPath(path, stroke)
    }
}
