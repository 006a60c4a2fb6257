package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant card with a trailing block. */
class ZV2RestaurantCardType4 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, val interaction: Interaction? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onTrailingBlockClicked(clickAction: ActionItemData)
        fun onResCardType4SnippetClicked(data: ZV2RestaurantCardType4Data?)
    }

    var data: ZV2RestaurantCardType4Data? = null

    /** The card's trailing block; a tap runs its action. */
    fun setTrailingBlock(view: android.view.View, data: com.zomato.ui.lib.data.ZTrailingBlockData?) {
        view.setOnClickListener(com.application.zomato.notification.MultiTypeClickListener(20, data, this))
    }

    init {
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.headers.ClickDispatcher(this, 14))
    }
}

/** A restaurant card's data: where a tap on it leads. */
class ZV2RestaurantCardType4Data(val clickAction: ActionItemData? = null) : java.io.Serializable
