package com.zomato.android.zcommons.search.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An action button among search suggestions; taps are tracked and go to the [Interaction]. */
class AutoSuggestActionButtonViewHolder(val button: ZButton, val interaction: Interaction?) : RecyclerView.ViewHolder(button) {

    interface Interaction {
        fun autoSuggestActionButtonCardButtonClicked(data: ButtonData)
    }

    fun bind(data: ButtonData) {
        button.setButtonData(data)
        button.setOnClickListener(ClickDispatcher(9, data, this))
    }
}
