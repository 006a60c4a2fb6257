package com.library.zomato.ordering.menucart.views


/** What the menu's screens ask of the menu. */
enum class UiInteractionsForMenuFab {
    CLOSE_MENU_SEARCH_FRAGMENT
}
