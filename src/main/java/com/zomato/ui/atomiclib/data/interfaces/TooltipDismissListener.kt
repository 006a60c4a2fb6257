package com.zomato.ui.atomiclib.data.interfaces

/** Hears that a tooltip is being dismissed. */
interface TooltipDismissListener {
    fun onDismiss()
}
