/*
 * Shows the delivery instruction card's title as a text view. On each bind it replaces its click
 * listener with one built from the number 14, this view and the card, so a tap carries the card
 * from the most recent setData call.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The cart's delivery instruction card; a tap reports it to [interaction]. */
class CartDeliveryInstructionsSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : ZTextView(context, attrs) {

    interface Interaction {
        fun onDeliveryInstructionClicked(data: CartDeliveryInstructionData?)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        AtomicViewUtils.setTextData(this, data?.title)
        // Set even when data is null, so a null bind still replaces the previous card's listener.
        setOnClickListener(SnippetClickListener(14, this, data))
    }
}
