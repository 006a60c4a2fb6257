/*
 * Lays a delivery-instruction title snippet and a top-right button side by side. setData stores
 * the card, redraws through updateViewState, and then rebuilds the button's click listener from
 * the new card. updateViewState reads only currentData, so it can be called again later to redraw
 * without rebinding.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The cart's delivery instruction card with a top right button; the button's taps go to [interaction]. */
class CartDeliveryInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTopRightButtonClicked(data: CartDeliveryInstructionData?, clickAction: ActionItemData?)
    }

    /**
     * The title gets the interaction only if the host also implements
     * CartDeliveryInstructionsSnippet.Interaction; otherwise it gets null.
     */
    val titleView = CartDeliveryInstructionsSnippet(context, interaction = interaction as? CartDeliveryInstructionsSnippet.Interaction)
    val topRightButton = ZButton(context)
    var currentData: CartDeliveryInstructionData? = null
        private set

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 lets the title take all the width the button leaves.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(topRightButton)
    }

    fun setData(data: CartDeliveryInstructionData?) {
        currentData = data
        updateViewState()
        // Null data clears the listener; otherwise a new listener carries this card's button, this
        // view and the card.
        topRightButton.setOnClickListener(data?.let { com.calvizo.calvizoCommonsKit.ui.snippets.type2.Type2SnippetClickListener(it.topRightButton, 3, this, it) })
    }

    /** Shows the bound card again: its title, and its button while it has text. */
    fun updateViewState() {
        val data = currentData
        titleView.setData(data)
        topRightButton.setButtonData(data?.topRightButton)
        // A button with null or empty text is GONE, so it takes no space in the row.
        topRightButton.visibility = if (data?.topRightButton?.text.isNullOrEmpty()) GONE else VISIBLE
    }
}
