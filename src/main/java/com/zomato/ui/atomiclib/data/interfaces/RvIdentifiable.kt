package com.zomato.ui.atomiclib.data.interfaces

/** A list item with an id, so it can be found and replaced in a list. */
interface RvIdentifiable {
    val id: String?
}
