package com.daldelia.quickdelivery.ui.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.databinding.FeedListBinding
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedInteraction
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * Sets up a feed list: a grid of [spanCount] columns over [adapter] (when null, a new one with the feed's row renderers, whose
 * taps go to [owner]'s screen), fed by [updates]; a row takes its renderer's columns.
 */
object FeedListHelper {
    @JvmStatic
    fun setup(
        binding: FeedListBinding,
        owner: LifecycleOwner,
        adapter: UniversalAdapter?,
        updates: LiveData<List<UniversalRvData>>,
        spanCount: Int
    ): UniversalAdapter {
        val listAdapter = adapter ?: UniversalAdapter((owner as? Fragment)?.let { FeedInteraction(it).renderers() }.orEmpty())
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    (listAdapter.renderers.getOrNull(listAdapter.getItemViewType(position)) as? BaseViewRenderer<*>)?.spanCount ?: spanCount
            }
        }
        binding.recyclerView.adapter = listAdapter
        updates.observe(owner) { listAdapter.setData(it) }
        return listAdapter
    }
}
