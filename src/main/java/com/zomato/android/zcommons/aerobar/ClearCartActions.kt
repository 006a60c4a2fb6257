package com.zomato.android.zcommons.aerobar

/** Clear-cart actions of the aerobar. */
interface ClearCartActions {
    /** Told when the user confirms clearing the carts. */
    interface ClearListener {
        fun onClearClicked()
    }
}
