package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import android.widget.PopupWindow

/** A Nitro tooltip over an anchor view, shown in [popup] when there is one; [hide] takes it off. */
class NitroTooltip(val contentView: View, private val popup: PopupWindow? = null) {
    /** Something the tooltip's close tap dismisses first. */
    interface Dismissable {
        fun dismiss()
    }

    fun dismiss() = hide()

    fun hide() {
        contentView.visibility = View.GONE
        popup?.dismiss()
    }
}
