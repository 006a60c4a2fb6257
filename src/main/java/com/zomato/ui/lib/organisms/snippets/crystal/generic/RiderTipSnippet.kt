package com.zomato.ui.lib.organisms.snippets.crystal.generic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tip-your-rider card on the order page. */
class RiderTipSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val listener: Listener? = null) : FrameLayout(context, attrs) {
    interface Listener {
        fun onTipRiderButtonClicked(defaultTipFlag: Int?)
    }
}
