package com.zomato.dining.resPageV2

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** When the page's list nears its end, asks the adapter's load-more provider for the next part. */
class ResPageListenerImpl(private val fragment: ResPageV2Fragment) : UniversalAdapter.LoadMoreListener {
    override fun onLoadMore() {
        fragment.getAdapter().loadMoreProvider?.onLoadMore(null)
    }
}
