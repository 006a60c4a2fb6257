package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A header row of the cart (delivery location, scheduling). */
class CartHeaderVH(itemView: View) : RecyclerView.ViewHolder(itemView)
