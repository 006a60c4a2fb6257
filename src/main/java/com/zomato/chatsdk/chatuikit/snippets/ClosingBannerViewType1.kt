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

    /** The banner's button; a tap hands its button to [interaction]. */
    val button = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setData(data: com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle) {
        button.setButtonData(data.actionButton)
        button.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(6, data, this))
    }
}
