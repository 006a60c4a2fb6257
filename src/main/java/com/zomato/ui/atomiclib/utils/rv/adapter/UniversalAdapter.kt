package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list adapter over [UniversalRvData] items. */
open class UniversalAdapter(val renderers: List<Any?> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<UniversalRvData> = ArrayList()

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    fun setData(data: List<UniversalRvData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
