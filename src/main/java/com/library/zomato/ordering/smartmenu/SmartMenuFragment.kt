package com.library.zomato.ordering.smartmenu

import androidx.fragment.app.Fragment

/** The smart menu with its floating menu button. */
class SmartMenuFragment : Fragment() {
    interface MenuButton {
        val isExpanded: Boolean
        fun collapse()
    }

    interface Communicator {
        val menuButton: MenuButton?
    }

    interface FabListener {
        fun onFabClicked(data: Any?)
    }

    class MenuFab(var listener: FabListener? = null)

    var communicator: Communicator? = null
    val menuFab = MenuFab()
    /** The restaurant whose menu this is. */
    var menuRepo: com.library.zomato.ordering.menucart.repo.MenuRepository? = null
}
