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
}
