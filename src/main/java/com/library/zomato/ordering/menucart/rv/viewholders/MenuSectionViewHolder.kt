package com.library.zomato.ordering.menucart.rv.viewholders

/** A section header row of the menu. */
class MenuSectionViewHolder {
    /** Hears taps on the section header. */
    interface Listener
}
