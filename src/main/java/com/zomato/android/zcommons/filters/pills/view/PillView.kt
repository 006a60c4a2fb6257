package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.widget.TextView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A filter pill; a tap toggles a toggle pill or opens a pill's filter sheet, through its [PillViewInteraction]. */
class PillView(context: Context, val pillInteraction: PillViewInteraction? = null) : TextView(context) {

    /** Receives taps on the pills; a screen without filter pills leaves them out. */
    interface PillViewInteraction {
        fun onFilterButtonClicked(button: FilterObject.FilterButtonState, action: ActionItemData?) {}
        fun onFilterPillClicked(modalKey: String?, button: FilterObject.FilterButtonState) {}
    }

    /** Hears the rail's pill changes. */
    interface Listener

    fun setData(button: FilterObject.FilterButtonState) {
        text = button.text
        isSelected = button.isApplied == true
        setOnClickListener(ThankYouClickListener(8, this, button))
    }

    /** Shows the tap on the pill before its state changes. */
    fun onPillClick() {
        isPressed = true
        isPressed = false
    }
}
