package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Spacing around one list item. */
data class ItemSpacingConfig(val spacing: Int = 0)
