package com.library.zomato.ordering.menucart.rv.data.customisation

/** A collapsible group of add-ons. */
open class AddOnsCollapsibleData
