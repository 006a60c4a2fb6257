package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The chat's error banner; its action button hands the banner's data to an [Interaction]. */
class ErrorStateBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onActionClicked(data: ErrorStateBannerData?)
    }

    class ErrorStateBannerData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable

    var data: ErrorStateBannerData? = null

    /** The banner's action button; a tap hands the banner's data to the interaction set with it. */
    val actionButton = android.widget.TextView(context).also { addView(it) }

    fun setInteraction(interaction: Interaction) {
        actionButton.setOnClickListener(com.application.zomato.gold.newgold.cart.views.ClickRouter(7, interaction, this))
    }
}
