package com.zomato.android.zcommons.aerobar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The aerobar's view holder when several restaurants' carts are shown together. */
class MultiCartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The restaurants whose carts are shown. */
    val resIds = ArrayList<Int>()

    /** Takes the restaurant's cart off the bar; the listener hears whether it was the last cart. */
    fun clearCart(resId: Int, listener: AeroBarClearListener) {
        resIds.remove(resId)
        listener.onCleared(resIds.isEmpty())
    }
}
