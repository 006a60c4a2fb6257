package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A group of customisation choices; a tap on a shown enabled group opens it, on a disabled one says why not. */
class CustomisationGroupViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    /** A customisation group: whether it can be opened and the item row it shows. */
    class Data(var isEnabled: Boolean? = null, var zMenuItem: ZMenuItem? = null) : UniversalRvData

    /** The group's item row: whether it is shown. */
    class ZMenuItem(var isVisible: Boolean = true)

    interface Listener {
        fun onDisabledClick()
        fun onEnabledClick(data: Data)
    }

    var data: Data? = null

    fun bind(data: Data) {
        this.data = data
        itemView.setOnClickListener(MultiTargetClickListener(this, 8))
    }
}
