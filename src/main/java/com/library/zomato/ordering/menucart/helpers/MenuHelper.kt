package com.library.zomato.ordering.menucart.helpers

/** Menu lookups shared by the menu tabs. */
open class MenuHelper
