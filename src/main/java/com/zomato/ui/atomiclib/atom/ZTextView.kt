package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The design system's text view; its type picks the text style. Text is bound through AtomicViewUtils.setTextData. */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var textViewType: Int = 0
        private set

    fun setTextViewType(type: Int) {
        textViewType = type
    }

    /** Shows the icon-font glyph [iconCode] before the text, in the text's size and colour; null removes it. */
    fun setTextDrawableStart(iconCode: String?) {
        val icon = iconCode?.let { IconFontDrawable(it, textSize, currentTextColor) }
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
    }

    /** Shows [text] in at most [lines] lines of [width] px, cut with an ellipsis. */
    fun setTruncatedText(text: String, lines: Int, width: Int) {
        maxLines = lines
        ellipsize = android.text.TextUtils.TruncateAt.END
        this.text = if (width > 0) android.text.TextUtils.ellipsize(text, paint, width.toFloat() * lines, android.text.TextUtils.TruncateAt.END) else text
    }

    /** Shows the icon-font glyph [iconCode] after the text; null removes it. */
    fun setTextDrawableEnd(iconCode: String?) {
        val icon = iconCode?.let { IconFontDrawable(it, textSize, currentTextColor) }
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], null, icon, null)
    }

    /** Tints the start and end glyphs with [color]. */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawablesRelative.filterNotNull().forEach { it.colorFilter = android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN) }
    }

    /** Draws one icon-font glyph. */
    class IconFontDrawable(val code: String, size: Float, color: Int) : android.graphics.drawable.Drawable() {
        private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            this.color = color
            textAlign = android.graphics.Paint.Align.CENTER
        }

        override fun draw(canvas: android.graphics.Canvas) {
            canvas.drawText(code, bounds.exactCenterX(), bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
        }

        override fun getIntrinsicWidth(): Int = paint.textSize.toInt()
        override fun getIntrinsicHeight(): Int = paint.textSize.toInt()
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }
}
