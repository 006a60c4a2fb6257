package com.zomato.ui.android.buttons.viewHolder

/** A button row: its label, and its click state (0 = clickable). */
data class ButtonItem(val text: String? = null, val clickState: Int = 0)

/** Told when a clickable button row is tapped. */
interface ButtonActionListener {
    fun onButtonClicked(item: ButtonItem)
}
