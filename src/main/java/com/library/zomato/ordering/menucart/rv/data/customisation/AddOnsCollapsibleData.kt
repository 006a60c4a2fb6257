package com.library.zomato.ordering.menucart.rv.data.customisation

/** A collapsible group of add-ons. */
open class AddOnsCollapsibleData : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
