/*
 * A tappable frame layout that keeps its interaction and row data as public fields; the click
 * listener is attached once in init from this view, so either field can be swapped later without
 * touching it.
 */
package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A tappable row; a tap goes to the interaction with the row's data. */
class ClickableItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onItemClicked(data: ClickableItemData?)
    }

    class ClickableItemData(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    var interaction: Interaction? = null
    /**
     * Null until assigned; the view still has its click listener before any data is set.
     */
    var data: ClickableItemData? = null

    init {
        setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 27))
    }
}
