package com.daldelia.quickdelivery.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.databinding.FeedListBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Sets up a feed list: a grid of [spanCount] columns over [adapter] (a new one when null), fed by [updates]. */
object FeedListHelper {
    @JvmStatic
    fun setup(
        binding: FeedListBinding,
        owner: LifecycleOwner,
        adapter: UniversalAdapter?,
        updates: LiveData<List<UniversalRvData>>,
        spanCount: Int
    ): UniversalAdapter {
        val listAdapter = adapter ?: UniversalAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount)
        binding.recyclerView.adapter = listAdapter
        updates.observe(owner) { listAdapter.setData(it) }
        return listAdapter
    }
}
