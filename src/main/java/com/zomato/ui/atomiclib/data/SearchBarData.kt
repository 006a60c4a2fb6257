package com.zomato.ui.atomiclib.data

/** A search bar. */
open class SearchBarData
