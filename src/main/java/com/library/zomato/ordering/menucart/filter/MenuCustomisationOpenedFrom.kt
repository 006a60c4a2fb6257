package com.library.zomato.ordering.menucart.filter

/** Where the customisation sheet was opened from. */
enum class MenuCustomisationOpenedFrom { MENU, CART }
