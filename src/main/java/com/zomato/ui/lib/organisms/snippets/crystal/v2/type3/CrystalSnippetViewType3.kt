/*
 * Shows a card's bottom button: setData copies the button's text and replaces its click listener
 * with one built from the card data and this view; the interaction is fixed at construction.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** An order-tracking card; its bottom button's taps are tracked and handed to its [Interaction]. */
class CrystalSnippetViewType3(context: Context, val interaction: Interaction?) : FrameLayout(context) {

    interface Interaction {
        fun onBottomButtonClicked(action: ActionItemData?, data: CrystalSnippetDataType3)
    }

    val bottomButton = ZButton(context).also { addView(it) }

    fun setData(data: CrystalSnippetDataType3) {
        bottomButton.text = data.bottomButton.text
        // The listener is set even when the button has no click action, unlike the type-6
        // top-right button, so every tap reaches it.
        bottomButton.setOnClickListener(DispatchingClickListener(13, data, this))
    }
}
