package com.zomato.ui.atomiclib.data.interfaces

/** A selectable item; items sharing a group id are selected one at a time. */
interface SelectionInterface {
    val isSelected: Boolean?
    val groupId: String?
}
