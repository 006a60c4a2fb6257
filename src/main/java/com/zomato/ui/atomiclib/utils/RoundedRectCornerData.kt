package com.zomato.ui.atomiclib.utils

/** An item drawn as a rounded rectangle. */
interface RoundedRectCornerData {
    val cornerRadius: Int?
}
