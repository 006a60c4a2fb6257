package com.library.zomato.ordering.menucart.rv.viewholders

/** A switch row of the menu. */
class SwitchViewHolder {
    /** Hears the switch's changes. */
    interface Listener
}
