package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.MultiActionClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An add-on row of the menu cart; its button's taps go to [interaction]. */
class AddonViewHolder(itemView: View, val button: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)
    }

    fun bind(buttonData: ButtonData) {
        button.setOnClickListener(MultiActionClickListener(2, this, buttonData))
    }
}
