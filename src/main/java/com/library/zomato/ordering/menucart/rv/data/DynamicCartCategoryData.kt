package com.library.zomato.ordering.menucart.rv.data

/** An item of category [categoryId] at [position] was added ([isAdded]) or removed. */
data class DynamicCartCategoryData(val categoryId: String?, val isAdded: Boolean, val position: Int)
