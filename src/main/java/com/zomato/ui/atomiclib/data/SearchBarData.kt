package com.zomato.ui.atomiclib.data

/** A search bar. */
open class SearchBarData(var trailingIconData: com.zomato.ui.atomiclib.data.button.ButtonData? = null)
