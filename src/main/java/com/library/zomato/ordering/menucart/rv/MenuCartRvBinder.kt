package com.library.zomato.ordering.menucart.rv

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Binds the menu and cart rows; their right buttons' actions go to [listener]. */
class MenuCartRvBinder(val listener: Listener?) {
    interface Listener {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }
}
