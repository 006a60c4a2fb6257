package com.zomato.zdatakit.restaurantModals


/** The restaurant page's bottom sheets. */
enum class BottomSheetType {
    MAP
}
