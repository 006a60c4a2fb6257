package com.zomato.ui.atomiclib.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** How an underline is drawn: colour, gap to the next line, offset below the text, stroke width and overhang, in px. */
data class UnderlineSpanConfig(val color: Int, val lineSpacing: Float, val yOffset: Float, val strokeWidth: Float, val underlineOffset: Float)

/** Draws its text with an underline of [config] below it; [tag] names the span. */
class CustomUnderlineSpan(val tag: String, val config: UnderlineSpanConfig) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text ?: return, start, end, x, y.toFloat(), paint)
        val textColor = paint.color
        val stroke = paint.strokeWidth
        paint.color = config.color
        paint.strokeWidth = config.strokeWidth
        val lineY = y + config.yOffset
        canvas.drawLine(x - config.underlineOffset, lineY, x + paint.measureText(text, start, end) + config.underlineOffset, lineY, paint)
        paint.color = textColor
        paint.strokeWidth = stroke
    }
}
