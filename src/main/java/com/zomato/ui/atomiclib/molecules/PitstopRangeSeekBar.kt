/*
 * Draws one bar split into pitstopCount equal slots, with the chosen range painted over a
 * full-width disabled line. The setters only store values and do not redraw; setRange clamps start
 * and end, widens the range to minRestrictedValue, tells the listener and invalidates, so call it
 * after changing the count or the limit.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * A range bar over numbered pitstops (1 to the pitstop count), each with a label and a colour; the
 * chosen range runs from its start to its end pitstop, never narrower than the restricted minimum.
 */
class PitstopRangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Told the pitstops of the range after each change. */
    interface RangeListener {
        fun onRangeChanged(start: Int, end: Int)
    }

    var shouldDrawMinAndMax = false
    var pitstopsEnabled = false
        private set
    var pitstopCount = 0
        private set
    var minRestrictedValue = 1
        private set
    var realStartValue = 1
        private set
    var realEndValue = 1
        private set
    var pitstopLabels: Map<Int, String> = emptyMap()
        private set
    var rangeColors: Map<Int, Int> = emptyMap()
        private set
    private var rangeListener: RangeListener? = null
    private var thumbSize = 0
    private var thumbEnabled = false
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val disabledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Back to no pitstops and no range. */
    fun reset() {
        // Neither notifies the listener nor redraws; a later setRange or invalidate is needed.
        pitstopCount = 0
        realStartValue = 1
        realEndValue = 1
        pitstopLabels = emptyMap()
        rangeColors = emptyMap()
    }

    fun setPitstopsEnabled(enabled: Boolean) {
        pitstopsEnabled = enabled
    }

    fun setLineThickness(px: Int) {
        linePaint.strokeWidth = px.toFloat()
        disabledPaint.strokeWidth = px.toFloat()
    }

    fun setThumbSize(px: Int) {
        thumbSize = px
    }

    fun setThumbEnabled(enabled: Boolean) {
        thumbEnabled = enabled
    }

    fun setThumbColor(color: Int) {
        thumbPaint.color = color
    }

    fun setDisabledLineColor(color: Int) {
        disabledPaint.color = color
    }

    fun setTypeFace(typeface: Typeface?) {
        textPaint.typeface = typeface
    }

    fun setPitstopCount(count: Int) {
        pitstopCount = count
    }

    fun setMinRestrictedValue(value: Int) {
        minRestrictedValue = value
    }

    fun setPitstopLabels(labels: Map<Int, String>) {
        pitstopLabels = labels
    }

    fun setRangeColor(colors: Map<Int, Int>) {
        rangeColors = colors
    }

    fun setRangeListener(listener: RangeListener?) {
        rangeListener = listener
    }

    /** Sets the range to pitstops [start]..[end] (kept within the pitstops) and tells the listener. */
    fun setRange(start: Int, end: Int) {
        // The upper bound is at least 1 so coerceIn, which throws when its minimum exceeds its
        // maximum, still works with zero pitstops.
        realStartValue = start.coerceIn(1, maxOf(1, pitstopCount))
        realEndValue = end.coerceIn(realStartValue, maxOf(realStartValue, pitstopCount))
        // Widens the end to give minRestrictedValue pitstops, capped at the last one; with 5
        // pitstops and limit 3, setRange(4, 4) makes the end 5.
        realEndValue = maxOf(realEndValue, minOf(maxOf(realStartValue, pitstopCount), realStartValue + minRestrictedValue - 1))
        // Then moves the start back when the end was capped: the same call gives start 3, so the
        // range is 3..5.
        realStartValue = minOf(realStartValue, maxOf(1, realEndValue - minRestrictedValue + 1))
        rangeListener?.onRangeChanged(realStartValue, realEndValue)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // No pitstops would divide by zero below, and a zero width means the view is not laid out
        // yet.
        if (pitstopCount < 1 || width == 0) return
        val y = height / 2f
        // Pitstop n fills the slot ending at n * step; with width 500 and 5 pitstops, range 2..3
        // runs from 100 to 300.
        val step = width.toFloat() / pitstopCount
        canvas.drawLine(0f, y, width.toFloat(), y, disabledPaint)
        // The range takes the colour mapped to its end pitstop, else the thumb colour.
        linePaint.color = rangeColors[realEndValue] ?: thumbPaint.color
        canvas.drawLine((realStartValue - 1) * step, y, realEndValue * step, y, linePaint)
        if (thumbEnabled) {
            canvas.drawCircle((realStartValue - 1) * step, y, thumbSize / 2f, thumbPaint)
            canvas.drawCircle(realEndValue * step, y, thumbSize / 2f, thumbPaint)
        }
    }
}
