/*
 * Shows a dine invoice's right button as a text view whose text is replaced on every setData call.
 * The bound data is kept in data so the click listener set in init can read it on a tap. Null data
 * or a null button leaves the text null.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A dine bill's invoice details; its right button's action goes to [interaction]. */
class ZDineInvoiceDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder<ZDineInvoiceDetailsView.Data> {

    data class Data(val rightButton: ButtonData? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

    interface Interaction {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
    /**
     * The setter is renamed for the JVM so it does not clash with setData(Data?) from the binder
     * interface.
     */
    @set:JvmName("assignData")
    var data: Data? = null

    override fun setData(data: Data?) {
        this.data = data
        rightButton.text = data?.rightButton?.text
    }

    /**
     * Declared before the init block, so the text view already exists when init sets its listener.
     */
    val rightButton = TextView(context).also { addView(it) }

    init {
        rightButton.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 8))
    }
}
