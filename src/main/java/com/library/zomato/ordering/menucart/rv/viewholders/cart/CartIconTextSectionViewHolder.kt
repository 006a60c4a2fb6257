package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.user.drawer.DrawerClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A cart row of an icon and text; a tap reaches the listener only when the row has a click action. */
class CartIconTextSectionViewHolder(itemView: View, interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    class Data(private val clickAction: ActionItemData? = null) : Serializable {
        fun getClickAction(): ActionItemData? = clickAction
    }

    interface Interaction {
        fun onIconTextSectionClicked(data: Data?)
    }

    var data: Data? = null

    init {
        itemView.setOnClickListener(DrawerClickHandler(3, this, interaction))
    }

    fun bind(data: Data?) {
        this.data = data
    }
}
