package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Creates and binds the rows of one model type for UniversalAdapter.
 */
abstract class BaseViewRenderer<T : UniversalRvData>(val type: Class<T>, val spanCount: Int = 1) {
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /** Binds [item] through the holder's data binder. */
    @Suppress("UNCHECKED_CAST")
    open fun bindView(item: T, holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<T>)?.binder?.setData(item)
    }
}
