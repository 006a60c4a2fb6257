package com.zomato.ui.atomiclib.data.interfaces

/** A list item that says how many cards of its row show at once. */
interface VisibleCardsProvider {
    val visibleCards: Float?
}
