package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The design system's button; its primary text shows on [refreshButton]. */
open class ZUKButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {

    var buttonPrimaryText: String? = null
        private set

    fun setButtonPrimaryText(text: String?) {
        buttonPrimaryText = text
    }

    fun refreshButton() {
        text = buttonPrimaryText
    }

    companion object {
        /** The direction of the button's gradient. */
        @JvmField
        val GRADIENT_ORIENTATION = GradientDrawable.Orientation.LEFT_RIGHT
    }
}
