package com.library.zomato.ordering.data

/** The colours of a restaurant's menu page. */
open class MenuColorConfig
