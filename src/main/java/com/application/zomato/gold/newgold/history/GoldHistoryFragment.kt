package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gold membership history list. */
class GoldHistoryFragment : Fragment() {
    val adapter = UniversalAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GoldHistoryFragment.adapter
        }

    companion object {
        /** The history rows loaded: the list shows them; null leaves it as it is. */
        @JvmStatic
        fun onHistoryDataObserved(fragment: GoldHistoryFragment, data: Any?) {
            @Suppress("UNCHECKED_CAST")
            (data as List<UniversalRvData>?)?.let { fragment.adapter.setData(it) }
        }
    }
}
