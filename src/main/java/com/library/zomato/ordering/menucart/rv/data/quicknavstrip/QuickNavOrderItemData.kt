package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

/** An item of a quick navigation strip. */
open class QuickNavOrderItemData
