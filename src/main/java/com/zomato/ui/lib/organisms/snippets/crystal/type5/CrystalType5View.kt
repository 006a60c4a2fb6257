package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The order-tracking type-5 snippet. */
class CrystalType5View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface ClickListener {
        fun onIconClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?)
    }

    /** The snippet's data: the action its icons fall back to. */
    class Data(val clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null) : java.io.Serializable

    var clickListener: ClickListener? = null
    var snippetData: Data? = null
}
