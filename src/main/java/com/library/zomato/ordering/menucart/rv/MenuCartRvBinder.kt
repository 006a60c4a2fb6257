package com.library.zomato.ordering.menucart.rv

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Binds the menu and cart rows; their right buttons' actions go to [listener]. */
class MenuCartRvBinder(val listener: Listener?) {
    interface Listener {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    /** [view] is a row's right button for [buttonData]: a tap hands its action to [listener]. */
    fun bindRightButton(view: View, buttonData: ButtonData) {
        view.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(4, this, buttonData))
    }
}
