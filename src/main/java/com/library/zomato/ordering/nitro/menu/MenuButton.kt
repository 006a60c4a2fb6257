package com.library.zomato.ordering.nitro.menu

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The floating menu button: its label and action. */
open class MenuButton(val text: String? = null, val clickAction: ActionItemData? = null) : Serializable {
    /** Whether the button's menu is open, and where the last hide came from. */
    var isMenuOpen = false
    var hideSource: String? = null
        private set

    fun hideMenu(source: String? = null) {
        isMenuOpen = false
        hideSource = source
    }
}
