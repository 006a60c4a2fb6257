package com.zomato.ui.atomiclib.data.interfaces

/** A tooltip that can be taken off the screen. */
interface DismissibleTooltip {
    fun dismissTooltip()
}
