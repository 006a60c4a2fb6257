/*
 * Holds an add-on row of the cart. The row's click listener is set once, at construction, and is
 * handed this holder. [interaction] and [button] are plain fields that are set from outside.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An add-on row of the cart; tapping it, or its [button], goes to [interaction]. */
class AddonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: Any?)
        fun onButtonClicked(buttonData: ButtonData)
    }

    var interaction: Interaction? = null
    var button: View? = null

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 15))
    }

    fun bind(buttonData: ButtonData) {
        // Only a button that is already set gets the listener, so set [button] before calling
        // bind; while [button] is null this does nothing.
        button?.setOnClickListener(MultiActionClickListener(2, this, buttonData))
    }
}
