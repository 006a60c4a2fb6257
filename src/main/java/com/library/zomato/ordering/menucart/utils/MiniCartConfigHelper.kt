package com.library.zomato.ordering.menucart.utils

import com.library.zomato.ordering.data.MiniCartConfig

/** Reads a [MiniCartConfig] with its defaults. */
class MiniCartConfigHelper(val config: MiniCartConfig) {
    /** Rows the mini cart shows before it scrolls (3 when not set). */
    fun getVisibleItems(): Int = config.visibleItems?.takeIf { it > 0 } ?: 3
}
