package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Shows a list of mixed models, each row made by the renderer registered for its class.
 */
class UniversalAdapter(private val renderers: List<BaseViewRenderer<out UniversalRvData>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<UniversalRvData>()

    val currentDataset: List<UniversalRvData>
        get() = items

    fun setItems(list: List<UniversalRvData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val index = renderers.indexOfFirst { it.type.isInstance(items[position]) }
        check(index >= 0) { "No renderer for ${items[position].javaClass.name}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (renderers[holder.itemViewType] as BaseViewRenderer<UniversalRvData>).bindView(items[position], holder)
    }

    override fun getItemCount(): Int = items.size
}
