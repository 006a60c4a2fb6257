package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A cart savings row; its second button goes to [interaction]. */
class SavingsItemVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onSavingsButtonClicked(buttonData: ButtonData?)
    }

    data class Data(val transitionData: Transition? = null)
    data class Transition(val data: TransitionContent? = null)
    data class TransitionContent(val bottomButton2Data: ButtonData? = null)

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 9))
    }
}
