package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.loginConsent.ClickDispatcher

/** A radio option row: tapping the row taps its radio button. */
class RadioButtonType3Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val radioButton = android.widget.RadioButton(context).also { addView(it) }

    init {
        setOnClickListener(ClickDispatcher(this, 26))
    }
}
