package com.library.zomato.ordering.db

/** Which kind of saved cart a cart operation applies to. */
enum class SavedCartIdentifier {
    O2_CART,
    DINING_PACKAGES_CART
}
