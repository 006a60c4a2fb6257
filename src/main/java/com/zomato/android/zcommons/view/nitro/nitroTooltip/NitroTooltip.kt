package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** A Nitro tooltip over an anchor view; [hide] takes it off. */
class NitroTooltip(val contentView: View) {
    /** Something the tooltip's close tap dismisses first. */
    interface Dismissable {
        fun dismiss()
    }

    fun dismiss() = hide()

    fun hide() {
        contentView.visibility = View.GONE
    }
}
