package com.library.zomato.ordering.orderscheduling

import androidx.fragment.app.DialogFragment
import java.io.Serializable

/** The sheet where a delivery slot is picked for a scheduled order. */
class OrderScheduleSelectorFragment : DialogFragment() {
    /** The slots offered and the one picked so far. */
    data class InitModel(val slots: List<String>? = null, val selectedSlot: String? = null) : Serializable

    interface SelectionListener {
        fun onSlotSelected(slot: String?)
    }
}
