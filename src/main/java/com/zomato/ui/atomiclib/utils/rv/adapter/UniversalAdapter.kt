package com.zomato.ui.atomiclib.utils.rv.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * A list adapter over [UniversalRvData] items; each row is made by the renderer registered for the
 * item's class (an empty row when none is).
 */
open class UniversalAdapter(val renderers: List<Any?> = emptyList()) : HelperAdapter() {

    override val items: MutableList<UniversalRvData> = ArrayList()

    val currentDataset: List<UniversalRvData>
        get() = items

    /** The rows, as the list's callers walk and edit them. */
    val dataList: MutableList<UniversalRvData>
        get() = items

    /** Appends [list] after the current rows (a next page). */
    fun appendItems(list: List<UniversalRvData>) = addItems(items.size, list)

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    fun setData(data: List<UniversalRvData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setItems(list: List<UniversalRvData>) = setData(list)

    /** Shows the rows of [data] that are list rows; anything else is left out. */
    @JvmName("setAnyData")
    fun setData(data: List<Any?>) = setData(data.filterIsInstance<UniversalRvData>())

    /** Appends [item] after the current rows. */
    fun addItem(item: UniversalRvData) = addItems(items.size, listOf(item))

    /** Appends [data] after the current rows. */
    fun addData(data: List<UniversalRvData>) = addItems(items.size, data)

    fun clear() = clearItems()

    /** Rebinds [count] rows from [start]. */
    fun updateItems(start: Int, count: Int) = notifyItemRangeChanged(start, count)

    /** Rebinds the row at [position] with [payload]. */
    fun updateItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    /** Inserts [list] at [position]. */
    fun addItems(position: Int, list: List<UniversalRvData>) {
        items.addAll(position, list)
        notifyItemRangeInserted(position, list.size)
    }

    fun clearData() = clearItems()

    fun size(): Int = items.size

    /** Appends [list] at the end. */
    fun addItems(list: List<UniversalRvData>) = addItems(items.size, list)

    fun addItem(position: Int, item: UniversalRvData) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    /** Removes [count] rows from [start]. */
    fun removeItems(start: Int, count: Int) {
        if (count <= 0 || start !in items.indices) return
        val end = minOf(items.size, start + count)
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeAt(position: Int) = removeItem(position)

    /** Removes the row [item], if shown. */
    fun removeItem(item: UniversalRvData) = removeItem(items.indexOf(item))

    /** Rebinds the row at [index] with [payload], keeping its item. */
    fun updateItemWithPayload(index: Int, payload: Any?) = notifyItemChanged(index, payload)

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /** Where loading the next page stands; FINISHED lets the list ask for more; ERROR shows the footer's retry. */
    enum class LoadMoreRequestState { STARTED, LOADING, SUCCESS, FAILED, FINISHED, ERROR }

    /** Says whether more items exist, how near the end to ask, the loader row, and loads them. */
    interface LoadMoreProvider {
        fun hasMore(): Boolean
        fun getLoadMoreThreshold(): Int
        fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder<Any?>
        fun onLoadMore(filters: Any?)
    }

    /** Hears that the list came within the provider's threshold of its end while more items exist. */
    interface LoadMoreListener {
        fun onLoadMore()
    }

    /** Pages the list: how near the end to ask, whether more pages exist, and loading the next one. */
    interface PaginationListener {
        fun getPreFetchDistance(): Int
        fun canLoadMore(): Boolean
        fun loadMore(filters: Any?)
    }

    /** An endless list: whether more items exist, and the footer row shown while they load. */
    interface InfiniteListListener {
        fun hasMoreItems(): Boolean
        val footerData: UniversalRvData?
    }

    var paginationListener: PaginationListener? = null
    var infiniteListListener: InfiniteListListener? = null

    fun setLoadMoreState(state: LoadMoreRequestState) = updateLoadMoreState(state)

    fun getItemAtPosition(position: Int): UniversalRvData? = items.getOrNull(position)

    /** Whether the last row is the footer. */
    fun isFooterAdded(): Boolean = items.lastOrNull() is com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer.FooterData

    var loadMoreRequestState: LoadMoreRequestState = LoadMoreRequestState.FINISHED
    var loadMorePayload: Any? = null
        private set
    var loadMoreProvider: LoadMoreProvider? = null
        private set
    private var loadMoreListener: LoadMoreListener? = null

    fun setLoadMoreProvider(provider: LoadMoreProvider?) {
        loadMoreProvider = provider
    }

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    fun updateLoadMoreState(state: LoadMoreRequestState, payload: Any? = null) {
        loadMoreRequestState = state
        loadMorePayload = payload
    }

    fun updateItem(index: Int, item: UniversalRvData) {
        if (index !in items.indices) return
        items[index] = item
        notifyItemChanged(index)
    }

    /** As [updateItem] at a known index; no row changes when [index] is null. */
    fun updateItem(index: Int?, item: UniversalRvData) {
        if (index != null) updateItem(index, item)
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
        // Near the end, the next page (or the endless list's footer) is asked for once the bind is over.
        if (paginationListener != null || infiniteListListener != null) holder.itemView.post(androidx.camera.view.x(this, position, 2))
        val provider = loadMoreProvider ?: return
        if (loadMoreRequestState == LoadMoreRequestState.FINISHED && position >= items.size - 1 - provider.getLoadMoreThreshold() &&
            provider.hasMore()
        ) {
            loadMoreListener?.onLoadMore()
        }
    }

    companion object {
        /** Marks how loading more rows stands on [adapter]; a null adapter is left alone. */
        @JvmStatic
        fun updateLoadMoreState(adapter: UniversalAdapter?, state: LoadMoreRequestState) {
            adapter?.loadMoreRequestState = state
        }
    }
}
