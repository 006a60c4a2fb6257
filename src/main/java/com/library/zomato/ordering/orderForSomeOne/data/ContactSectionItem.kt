package com.library.zomato.ordering.orderForSomeOne.data

import java.io.Serializable

/** One saved contact that an order can be placed for. */
data class ContactSectionItem(
    val id: String? = null,
    val name: String? = null,
    var contactDeleted: Boolean = false,
    private var selected: Boolean = false,
) : Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData {
    fun isSelected(): Boolean = selected
}
