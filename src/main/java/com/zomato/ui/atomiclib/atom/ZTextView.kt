package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The design system's text view; its type picks the text style. */
open class ZTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var textViewType: Int = 0
        private set

    fun setTextViewType(type: Int) {
        textViewType = type
    }
}
