package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import java.io.Serializable

/** A tab switch with a text at its end; tapping the text carries out the selected tab's end button action. */
class ZTvSwitchWithEndTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onRightTextTapped(clickAction: ActionItemData)
    }

    class Data(val tabs: List<TabRendererData>? = null, var selectedPosition: Int? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    var data: Data? = null

    /** The text at the switch's end. */
    val endTextView = android.widget.TextView(context).also {
        addView(it)
        it.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 26))
    }
}
