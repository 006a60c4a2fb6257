package com.library.zomato.ordering.menucart.helpers

/** Menu and cart lookups. */
open class MenuCartHelper
