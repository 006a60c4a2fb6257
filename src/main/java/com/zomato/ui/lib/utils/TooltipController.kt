package com.zomato.ui.lib.utils

import android.widget.PopupWindow

/** Handle on one shown tooltip, so that its owner can dismiss it later. */
open class TooltipController(private val popup: PopupWindow? = null) {
    open fun isShowing(): Boolean = popup?.isShowing == true

    open fun dismiss() {
        popup?.dismiss()
    }
}
