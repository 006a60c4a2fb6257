/*
 * A row whose item view is the button. bind sets the button's data and listener, and onButtonClick
 * forwards an action type to the callback given at construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A promo card row; its button hands the action type to [onButtonAction]. */
class PromoCardVH(val button: ZButton, private val onButtonAction: (String?) -> Unit) : RecyclerView.ViewHolder(button) {

    fun bind(data: ButtonData?) {
        button.setButtonData(data)
        // Null data removes any earlier listener.
        button.setOnClickListener(data?.let { SnippetClickListener(1, this, it) })
    }

    fun onButtonClick(actionType: String?) = onButtonAction(actionType)
}
