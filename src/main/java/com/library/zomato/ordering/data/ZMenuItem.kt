package com.library.zomato.ordering.data

/** An item of a menu: its id, name and the category it is listed in. */
open class ZMenuItem(private val id: String? = null, private val menuName: String? = null, private val categoryId: String? = null) {
    fun getId(): String? = id

    fun getMenuName(): String? = menuName

    fun getCategoryId(): String? = categoryId
}
