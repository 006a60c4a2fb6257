package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.home.LiveDataObserver
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The every-day-value customisation page: one row selected at a time; a row's change may ask for a popup first. */
class EDVCustomisationFragment : Fragment() {
    var selectedIndex = 0

    /** The row whose popup was last confirmed. */
    var confirmedIndex: Int? = null

    /** A row's popup to show, with the row's index. */
    val popupLD = MutableLiveData<EDVIndexedData<*>>()

    /** The pages' items and the page on screen, shared by the page fragments of one activity. */
    class PagesViewModel : androidx.lifecycle.ViewModel() {
        val selectedPositionLD = MutableLiveData<Int>()
        var pages: List<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>> = emptyList()

        fun getItemsForPage(index: Int): List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = pages.getOrNull(index)

        /** The review page's rows. */
        var reviewItems: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null
    }

    /** The EDV page's answer: its items' titles, each page's rows and the review's rows. */
    class EDVPageData(
        @com.google.gson.annotations.SerializedName("titles") val titles: List<String?>? = null,
        @com.google.gson.annotations.SerializedName("pages") val pages: List<Page>? = null,
        @com.google.gson.annotations.SerializedName("review_items") val reviewItems: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
    ) {
        class Page(@com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null)
    }

    /** The EDV page on the app's network client (the path is ours). */
    interface EDVService {
        @retrofit2.http.GET("menu/edv")
        fun getPage(@retrofit2.http.Query("res_id") resId: Int?): retrofit2.Call<EDVPageData>
    }

    val viewModel: PagesViewModel?
        get() = activity?.let { androidx.lifecycle.ViewModelProvider(it)[PagesViewModel::class.java] }

    /** Which page this fragment is. */
    val pageIndex: Int get() = arguments?.getInt(ARG_PAGE_INDEX) ?: 0
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    companion object {
        const val ARG_PAGE_INDEX = "page_index"
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = this@EDVCustomisationFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupLD.observe(viewLifecycleOwner, LiveDataObserver(this, 11))
        viewModel?.selectedPositionLD?.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 14))
    }
}
