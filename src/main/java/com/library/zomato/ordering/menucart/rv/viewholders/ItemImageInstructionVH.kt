package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.loginConsent.ClickDispatcher

/** A photo attached to cooking instructions; tapping it removes the photo. */
class ItemImageInstructionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onDisabledClicked()
        fun onRemoveClicked(data: Data?)
    }

    data class Data(val isEnabled: Boolean? = null)

    var interaction: Interaction? = null
    var currentData: Data? = null

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 8))
    }
}
