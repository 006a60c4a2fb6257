package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData

/** A sub-category in the menu's rail; a tap on it goes to the interaction with its data. */
class MenuSubcategoryRailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onItemClicked(data: MenuSubcategoryRailData?)
    }

    var interaction: Interaction? = null
    var data: MenuSubcategoryRailData? = null

    init {
        setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 10))
    }
}
