package com.library.zomato.ordering.fab

import android.view.View

/** The menu's floating button at [fabPosition]: a tap on [view] goes to [listener] with the button's data. */
class MenuFabClickHandler(view: View, var fabData: MenuFab.MenuFabButtonData?, var fabPosition: Int, var listener: Listener?) {

    interface Listener {
        fun onFabClicked(fabData: MenuFab.MenuFabButtonData, position: Int)
    }

    init {
        view.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 8))
    }
}
