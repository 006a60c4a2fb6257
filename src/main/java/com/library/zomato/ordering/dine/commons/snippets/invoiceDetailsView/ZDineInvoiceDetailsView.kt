package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dine bill's invoice details; its right button's action goes to [interaction]. */
class ZDineInvoiceDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    data class Data(val rightButton: ButtonData? = null)

    interface Interaction {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    var data: Data? = null

    val rightButton = TextView(context).also { addView(it) }

    init {
        rightButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 8))
    }
}
