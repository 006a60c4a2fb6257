package com.zomato.android.zcommons.filters.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.answerOnMain
import com.application.zomato.language.sideProfile.genericForm.ClickRouter
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.android.zcommons.databinding.CloseButtonBinding
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The filters sheet; its close button dismisses it, its bottom button runs its action or clears every filter. */
class FiltersBottomSheet : DialogFragment() {

    /** The sheet's bottom button. */
    class Container(val actionButton: ButtonData? = null)

    /** The sheet's state: where it was opened from, and the row (and pill in it, or -1) whose look changed. */
    class FiltersViewModel : ViewModel() {
        var container: Container? = null
        var sourceName: String? = null
        var sourceId: String? = null
        val updateItemLiveData = MutableLiveData<Pair<Int, Int>>()

        /** The filters applied in [items] (pills alone or in horizontal rows), by key, cleared from the state kept here. */
        fun clearAllFilters(items: List<UniversalRvData>?): List<FilterObject.FilterItem> {
            val pills = items.orEmpty().flatMap { (it as? HorizontalListHolder)?.horizontalListItems ?: listOf(it) }
            return pills.mapNotNull { ((it as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.takeIf { item -> item.isApplied } }
        }

        /** The cleared filters as tracked: their keys, comma separated. */
        fun mapFiltersForTracking(filters: List<FilterObject.FilterItem>): String = filters.mapNotNull { it.key }.joinToString(",")
    }

    /** Hears the sheet's clear-all and tracks its bottom button. */
    interface FilterListener {
        fun trackBottomSheetFilterClearAllEvent(sourceName: String?, clearedFilters: String, sourceId: String)
        fun onBottomSheetFilterCleared(sourceId: String)
        fun trackBottomButtonClicked(buttonData: ButtonData)
    }

    val viewModel: FiltersViewModel
        get() = ViewModelProvider(this).get(FiltersViewModel::class.java)

    var adapter: UniversalAdapter? = UniversalAdapter(UiKitRenderers.get(this))

    val filterListener: FilterListener?
        get() = (parentFragment as? FilterListener) ?: (activity as? FilterListener)

    /** The sheet as the server sends it: its bottom button, and its filter sections (each a row of pills). */
    class FiltersPage(val container: Container? = null, val sections: List<FilterObject.FilterContainer>? = null)

    /** The sheet's filters on the app's network client, for where it was opened from. */
    interface FiltersService {
        @retrofit2.http.GET("filters")
        fun getFilters(@retrofit2.http.Query("source_name") sourceName: String?, @retrofit2.http.Query("source_id") sourceId: String?): retrofit2.Call<FiltersPage>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Where the sheet was opened from, as its opener names it (arguments "source_name" and "source_id").
        arguments?.let { viewModel.sourceName = it.getString("source_name"); viewModel.sourceId = it.getString("source_id") }
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(FiltersService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getFilters(viewModel.sourceName, viewModel.sourceId).answerOnMain { page ->
                viewModel.container = page.container
                adapter?.setData(page.sections.orEmpty().map { section -> HorizontalRvData(section.filterItemList.orEmpty().map { PillRenderer.PillData(it) }) })
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            val close = CloseButtonBinding.bind(inflater.inflate(com.application.zomato.R.layout.close_button, this, false))
            close.closeButton.setOnClickListener(SwitchingClickListener(this@FiltersBottomSheet, 19))
            addView(close.root)
            addView(TextView(inflater.context).apply { setOnClickListener(ClickRouter(this@FiltersBottomSheet, 16)) })
            addView(androidx.recyclerview.widget.RecyclerView(inflater.context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context); adapter = this@FiltersBottomSheet.adapter })
        }
}
