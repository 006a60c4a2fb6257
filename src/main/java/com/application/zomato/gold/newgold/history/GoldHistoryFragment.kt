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
import com.application.zomato.app.AppApiService
import com.application.zomato.app.loadInto
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The gold membership history list. */
class GoldHistoryFragment : Fragment() {
    val adapter = UniversalAdapter(listOf(SearchItemRenderer()))

    /** The full-page loading and error overlay, shown while the list is empty. */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The pages of history as they load. */
    val historyPageLD = MutableLiveData<Resource<GenericTabResponse>?>()

    /** The list's rows as a whole; a reload starts them afresh. */
    val historyRowsLD = MutableLiveData<List<UniversalRvData>?>()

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
        historyRowsLD.observe(viewLifecycleOwner, DispatchingObserver(this, 2))
        overlay.setOverlayClickInterface { reload() }
        if (historyPageLD.value == null) loadPage()
    }

    /** Loads the tab's list ([ARG_TAB_ID]). */
    fun loadPage() {
        AppApiService.get().getGoldHistoryPage(arguments?.getString(ARG_TAB_ID)).loadInto(historyPageLD)
    }

    /** Loads the tab's list again from an empty list. */
    fun reload() {
        historyRowsLD.value = emptyList()
        loadPage()
    }

    companion object {
        const val ARG_TAB_ID = "tab_id"

        @JvmStatic
        fun newInstance(tabId: String?) = GoldHistoryFragment().apply { arguments = Bundle().apply { putString(ARG_TAB_ID, tabId) } }

        /** The history rows loaded: the list shows them; null leaves it as it is. */
        @JvmStatic
        fun onHistoryDataObserved(fragment: GoldHistoryFragment, data: Any?) {
            @Suppress("UNCHECKED_CAST")
            (data as List<UniversalRvData>?)?.let { fragment.adapter.setData(it) }
        }
    }
}
