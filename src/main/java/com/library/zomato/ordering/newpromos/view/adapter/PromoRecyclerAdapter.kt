package com.library.zomato.ordering.newpromos.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The promo page's list: a row per promo, showing its code (a voucher's own code first); [renderer] makes a promo row's tap its action. */
class PromoRecyclerAdapter(
    private val items: List<CustomRecyclerViewData>,
    private val renderer: com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun allItems(): List<CustomRecyclerViewData> = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = (items[position] as? PromoVHData)?.run { voucher?.voucherCode ?: code }
        (items[position] as? PromoVHData)?.let { renderer?.bindView(holder.itemView, it) }
    }
}
