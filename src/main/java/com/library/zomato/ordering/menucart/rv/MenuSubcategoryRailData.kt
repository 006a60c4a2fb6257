package com.library.zomato.ordering.menucart.rv

/** The rail of a category's subcategories. */
open class MenuSubcategoryRailData : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
