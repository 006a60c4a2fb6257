package com.zomato.android.zcommons.recyclerview

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.BaseLoadMoreViewHolder

/** Tells a [UniversalAdapter] whether more items exist, when to ask for them, and how the loader row looks. */
abstract class SimpleUniversalLoadMoreProvider : UniversalAdapter.LoadMoreProvider {
    abstract override fun hasMore(): Boolean

    override fun getLoadMoreThreshold(): Int = 3

    abstract override fun getLoadMoreViewHolder(context: Context): BaseLoadMoreViewHolder<Any?>

    abstract override fun onLoadMore(filters: Any?)
}
