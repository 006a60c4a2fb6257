package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ToggleButton

/**
 * The legacy screens' toggle button: its own text when off, [setSelectedText] when on, on a rounded
 * background of one colour ([setGradientColor]).
 */
open class ZUKToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ToggleButton(context, attrs) {

    /** The background colour last set. */
    var gradientColor: Int = 0
        private set

    /** The button's own text, kept while the selected text is shown. */
    private var offText: CharSequence? = null

    init {
        textOn = null
        textOff = null
    }

    override fun setChecked(checked: Boolean) {
        val wasChecked = isChecked
        if (checked && !wasChecked) offText = text
        super.setChecked(checked)
        if (!checked && wasChecked && textOff == null) offText?.let { setText(it) }
    }

    /** A text set while on, other than the selected text, is the button's own text for when it is off. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (isChecked && text != textOn) offText = text
        super.setText(text, type)
    }

    /** The text shown while the button is on. */
    fun setSelectedText(text: CharSequence?) {
        textOn = text
        if (isChecked && text != null) setText(text)
    }

    /** Sets [listener] to hear the button's taps. */
    fun setToggleButtonClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /** The button's background: a rounded shape of [color] (a colour value). */
    fun setGradientColor(color: Int) {
        gradientColor = color
        background = GradientDrawable().apply {
            cornerRadius = height / 2f
            setColor(color)
        }
    }
}
