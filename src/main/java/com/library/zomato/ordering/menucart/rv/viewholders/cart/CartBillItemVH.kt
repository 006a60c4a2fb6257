package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A bill row of the cart (item total, taxes, to pay); the cart also pins one as its sticky bill. */
class CartBillItemVH(itemView: View) : RecyclerView.ViewHolder(itemView)
