/*
 * A recycler row holder that keeps the row's data, including a right icon with an optional action,
 * and a listener with separate callbacks for the icon and for the whole row.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A saved-location row with a right icon; taps go to [listener]. */
class LocationSnippetType1ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onLocationSnippetType1RightIconClicked(clickAction: ActionItemData)
        fun onLocationSnippetType1ContainerClicked(data: Data?)
    }

    data class Data(val rightIcon: RightIcon? = null) : com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
    /**
     * The action may be null, but the listener's icon callback only takes a non-null action.
     */
    data class RightIcon(val clickAction: ActionItemData? = null)

    /**
     * Whoever binds the row sets this; nothing in this class assigns it.
     */
    var data: Data? = null

    init {
        itemView.setOnClickListener(MultiActionClickListener(this, 21))
    }
}
