package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The chat's closing banner; a tap on its button goes to [interaction]. */
class ClosingBannerViewType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onActionButtonClicked(button: ButtonData)
    }

    var interaction: Interaction? = null
}
