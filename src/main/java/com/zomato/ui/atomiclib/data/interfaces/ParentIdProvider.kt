package com.zomato.ui.atomiclib.data.interfaces

/** A row that belongs to a group: its own [id] and its group's [parentId]. */
interface ParentIdProvider {
    val id: String?
    val parentId: String?
}
