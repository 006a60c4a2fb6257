package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A past order card with a button. */
class OrderHistorySnippetType2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    var currentData: Any? = null
    var listener: Listener? = null

    /** Told when the card's feedback button is tapped, with the card's position. */
    interface Listener {
        fun onFeedbackButtonClicked(clickAction: ActionItemData?, position: Int?)
    }

    interface Interaction {
        fun onOrderHistoryType2ButtonClicked(data: Any?, clickAction: ActionItemData?)
    }
}
