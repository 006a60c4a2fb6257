package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A list adapter over [UniversalRvData] items; each row is made by the renderer registered for the
 * item's class (an empty row when none is).
 */
open class UniversalAdapter(val renderers: List<Any?> = emptyList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<UniversalRvData> = ArrayList()

    val currentDataset: List<UniversalRvData>
        get() = items

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    fun setData(data: List<UniversalRvData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setItems(list: List<UniversalRvData>) = setData(list)

    /** Inserts [list] at [position]. */
    fun addItems(position: Int, list: List<UniversalRvData>) {
        items.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Compares rows for updateItems; without one, updates redraw the whole list. */
    var diffCallback: DiffUtil.ItemCallback<UniversalRvData>? = null

    /** Shows [list]; with [useDiff] and a diffCallback, only the rows that changed are updated. */
    fun updateItems(list: List<UniversalRvData>, useDiff: Boolean) {
        val callback = diffCallback
        if (!useDiff || callback == null) {
            setData(list)
            return
        }
        val old = ArrayList(items)
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            override fun areItemsTheSame(o: Int, n: Int) = callback.areItemsTheSame(old[o], list[n])
            override fun areContentsTheSame(o: Int, n: Int) = callback.areContentsTheSame(old[o], list[n])
        })
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /** The renderer made for the item's own class, else the first whose type the item is. */
    override fun getItemViewType(position: Int): Int =
        renderers.indexOfFirst { (it as? BaseViewRenderer<*>)?.type == items[position].javaClass }.takeIf { it >= 0 }
            ?: renderers.indexOfFirst { (it as? BaseViewRenderer<*>)?.type?.isInstance(items[position]) == true }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        (renderers.getOrNull(viewType) as? BaseViewRenderer<*>)?.createViewHolder(parent)
            ?: object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (renderers.getOrNull(holder.itemViewType) as? BaseViewRenderer<UniversalRvData>)?.bindView(items[position], holder)
    }

    /** Where loading the next page stands. */
    enum class LoadMoreRequestState { STARTED, FINISHED, FAILED }

    var loadMoreState: LoadMoreRequestState? = null

    companion object {
        /** Marks how loading more rows stands on [adapter]; a null adapter is left alone. */
        @JvmStatic
        fun updateLoadMoreState(adapter: UniversalAdapter?, state: LoadMoreRequestState) {
            adapter?.loadMoreState = state
        }
    }
}
