package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/** An add-on row of the cart; tapping it goes to [interaction]. */
class AddonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(data: Any?)
    }

    var interaction: Interaction? = null

    init {
        itemView.setOnClickListener(SwitchingClickListener(this, 15))
    }
}
