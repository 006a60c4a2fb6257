package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gold membership history list. */
class GoldHistoryFragment : Fragment() {
    val adapter = UniversalAdapter()

    /** The full-page loading and error overlay, shown while the list is empty. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The pages of history as they load. */
    val historyPageLD = MutableLiveData<Resource<GenericTabResponse>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GoldHistoryFragment.adapter
        }
        overlay = NitroOverlay<NitroOverlayData>(inflater.context).apply { setItem(NitroOverlayData()) }
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(this@GoldHistoryFragment.overlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        historyPageLD.observe(viewLifecycleOwner, SwitchObserver(this, 2))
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
